package com.jallelor.sdk.flow

import kotlinx.coroutines.flow.FlowCollector

/**
 * collect filtered face stream frame result.
 */
internal class FilteredCollector(
    private val collector: FlowCollector<FaceStream.FrameResult>,
    private val owner: FaceStream,
) : FlowCollector<FaceStream.FrameResult> {

    /**
     * State is checked again for every value, so frames arriving before it is ready are dropped,
     * not queued.
     */
    override suspend fun emit(value: FaceStream.FrameResult) {
        // send collected value to outer collector if face state is already ready
        FaceStream.state(owner).takeIf { it.isReady }?.let {
            collector.emit(value)
        }
    }
}

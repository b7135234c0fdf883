package com.jallelor.sdk.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * wrapped collect face stream frame result.
 */
internal class FilteredFlow(
    private val source: Flow<FaceStream.FrameResult>,
    private val owner: FaceStream,
) : Flow<FaceStream.FrameResult> {

    /**
     * Suspends until the source finishes. Each call wraps the given collector afresh, and only the
     * owner's state is shared between calls.
     */
    override suspend fun collect(collector: FlowCollector<FaceStream.FrameResult>) {
        // collect the source through a filtering collector so that values are only
        // passed on to the outer collector once the face state is ready
        source.collect(FilteredCollector(collector, owner))
    }
}

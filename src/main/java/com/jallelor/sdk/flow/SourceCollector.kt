package com.jallelor.sdk.flow

import com.jallelor.sdk.result.RawEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each [RawEvent.RawInput] to the [FrameProcessor] together with its current face status and session.
 * Inputs that arrive while either of them is missing are dropped.
 */
internal class SourceCollector(
    private val source: FrameProcessor,
) : FlowCollector<RawEvent> {
    override suspend fun emit(value: RawEvent) {
        when (value) {
            is RawEvent.RawInput -> {
                // Both values are read when each input arrives, so every frame is handled with the
                // status and session current at that moment.
                val faceStatus = source.trackingState.value ?: return
                val session = source.currentSession ?: return
                source.handleFrame(value, faceStatus, session)
            }
            else -> {} // ignore other events
        }
    }
}

/*
 * Dispatches each CameraEvent collected from a flow to the owning CameraSession: frame, idle and
 * heartbeat events go to the session's callback, and failures go to its error flow.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.core.exception.CameraException
import com.jallelor.sdk.result.CameraEvent
import com.jallelor.sdk.result.CameraEvent2
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(
    private val outer: CameraSession
) : FlowCollector<CameraEvent> {

    override suspend fun emit(value: CameraEvent) {
        when (value) {
            is CameraEvent.FrameEvent -> {
                outer.callback.onFrameResult(value.result)
            }
            is CameraEvent.IdleEvent -> {
                outer.callback.onIdle()
            }
            is CameraEvent.Heartbeat -> {
                outer.callback.onHeartbeat()
            }
            is CameraEvent.FailureEvent -> {
                // Failures bypass the callback: the raw exception is wrapped in a CameraException
                // with the session context, then emitted on the error flow as a
                // CameraEvent2.CameraError.
                outer.error.emit(CameraEvent2.CameraError(CameraException(outer.context, value.exception)))
            }
        }
    }
}

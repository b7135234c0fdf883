/*
 * Handles each face frame by stopping the session's frame analyzer, even without a capture result;
 * with one, it publishes raw input, metering bounds and the flag to session flows, then processes
 * the frame.
 */
package com.jallelor.sdk.flow

import com.jallelor.sdk.result.MeteringAreaDefined
import com.jallelor.sdk.result.StopEvent
import com.jallelor.sdk.event.raw.RawInput
import kotlinx.coroutines.flow.FlowCollector

class SessionStateCollector(private val session: CaptureSession) : FlowCollector<FaceFrame> {
    override suspend fun emit(value: FaceFrame) {
        session.frameAnalyzer().stop()

        // Nothing to publish without a current capture result
        val result = session.captureResult() ?: return
        session.rawInputFlow().emit(RawInput(value.camera, false, result.cameraOrientation()))
        session.meteringFlow().emit(MeteringAreaDefined(value.bounds))
        session.stopEventFlow().emit(StopEvent(value.isFlagged))

        // Runs after the three emissions and uses the same orientation that was sent with the raw
        // input.
        session.processFrame(value.camera, result.cameraOrientation())
    }
}

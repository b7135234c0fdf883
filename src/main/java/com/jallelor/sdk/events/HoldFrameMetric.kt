/*
 * Copies frame-capture statistics from the callback source into a nested JSON object under this
 * provider's key when collect is called. If the source yields null, the payload is left unchanged.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.data.CallbackConfig
import com.jallelor.sdk.data.FrameData
import com.jallelor.sdk.report.Provider
import org.json.JSONObject

class HoldFrameMetric internal constructor(source: CallbackConfig<FrameData>, events: Set<EventType>) : Provider<FrameData>("hold", source, events) {

    override fun collect(value: Any?) {
        // The argument must be a non-null JSONObject; otherwise the cast throws before anything is
        // written.
        putPayload(value as JSONObject)
    }

    private fun putPayload(payload: JSONObject) {
        val frameData = source().value()
        if (frameData != null) {
            payload.put(key(), JSONObject().apply {
                put("frames_captured", frameData.framesCaptured())
                put("best_frame", frameData.bestFrame())
                put("max_queue_size", frameData.maxQueueSize())
                put("final_queue_size", frameData.finalQueueSize())
                put("blur_score_first_frame", frameData.blurScoreFirstFrame())
                put("blur_score_best_frame", frameData.blurScoreBestFrame())
            })
        }
    }

}

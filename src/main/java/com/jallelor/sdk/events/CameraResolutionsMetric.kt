/*
 * Writes the camera's supported sizes into the JSON payload passed to collect, as an array of
 * width-by-height strings read from the callback source on each call.
 */
package com.jallelor.sdk.events

import android.util.Size
import com.jallelor.sdk.data.CallbackConfig
import com.jallelor.sdk.report.Provider
import org.json.JSONArray
import org.json.JSONObject

class CameraResolutionsMetric internal constructor(source: CallbackConfig<List<Size>>, events: Set<EventType>) : Provider<List<Size>>("camera_supported_res", source, events) {

    override fun collect(value: Any?) {
        putPayload(value as JSONObject)
    }

    private fun putPayload(payload: JSONObject) {
        val supportedRes = source().value()
        if (supportedRes != null) {
            // A Size of 1920 by 1080 becomes the string 1920x1080, and the array keeps the source
            // list's order.
            payload.put(key(), JSONArray(supportedRes.map { size -> "${size.width}x${size.height}" }))
        }
    }

}

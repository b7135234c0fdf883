/*
 * Writes the name of the callback config's current camera frame into a JSONObject payload under
 * the inherited key.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.config.CallbackConfig
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.report.Provider
import org.json.JSONObject

internal class CameraErrorEvent(
    callbackConfig: CallbackConfig<CameraFrame>,
    interval: Set<EventType>,
) : Provider<CameraFrame>(
    name = "camera_sdk",
    callbackConfig = callbackConfig,
    types = interval
) {
    override fun writeTo(payload: Any) {
        with(payload as JSONObject) {
            putErrorName(this)
        }
    }

    private fun putErrorName(payload: JSONObject) {
        // A null current value or name returns early, so the key is left out of the payload rather
        // than written as null.
        val errorName = callbackConfig.currentValue?.name ?: return
        payload.put(key, errorName)
    }
}

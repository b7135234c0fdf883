/*
 * Writes EventHubProvider.isCallback into a JSONObject payload under the inherited key, as a data
 * source named is_callback.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.EventHubProvider
import com.jallelor.sdk.report.DataSourceBase
import org.json.JSONObject

internal class CallbackEvent(interval: Set<EventType>): DataSourceBase(
    name = "is_callback",
    events = interval
) {
    override fun writeTo(payload: Any) {
        // A payload that is not a JSONObject throws ClassCastException here.
        with(payload as JSONObject) {
            putPayload(this)
        }
    }

    private fun putPayload(payload: JSONObject) {
        payload.put(key, EventHubProvider.isCallback)
    }
}

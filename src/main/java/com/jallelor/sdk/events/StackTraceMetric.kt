/*
 * Adds the stack trace current at collection time to the payload as an array of strings, one per
 * element, using each element's toString form.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.report.DataSourceBase
import com.jallelor.sdk.utils.StackTraces
import org.json.JSONArray
import org.json.JSONObject

class StackTraceMetric internal constructor(events: Set<EventType>) : DataSourceBase("stacktrace", events) {

    override fun collect(value: Any?) {
        putPayload(value as JSONObject)
    }

    private fun putPayload(payload: JSONObject) {
        val stackTraceElements = StackTraces.currentStackTrace()
        // A null trace from StackTraces leaves the payload without this key.
        if (stackTraceElements != null) {
            val stackTrace = stackTraceElements.map { stackTraceElement ->
                stackTraceElement.toString()
            }
            payload.put(key(), JSONArray(stackTrace))
        }
    }

}

/*
 * Records the byte sink's sent-byte count under this provider's key, reading the counter at the
 * moment collect runs.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.data.ByteSink
import com.jallelor.sdk.data.CallbackConfig
import com.jallelor.sdk.report.Provider
import org.json.JSONObject

class TotalSentBytesMetric internal constructor(source: CallbackConfig<ByteSink>) : Provider<ByteSink>("total_sent_bytes", source) {

    override fun collect(value: Any?) {
        putPayload(value as JSONObject)
    }

    private fun putPayload(payload: JSONObject) {
        val webSocketClient = source().value()
        // Nothing is written when the source has no sink.
        if (webSocketClient != null) {
            payload.put(key(), webSocketClient.sentBytes().get())
        }
    }

}

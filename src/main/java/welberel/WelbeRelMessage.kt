/*
 * Wraps the push's message JSON and reads the auth message and title from it on each access.
 */
package welberel

import at.ixvalor.android.modirum.ModirumAuthMessage
import org.json.JSONObject

internal data class WelbeRelMessage(
    private val data: JSONObject,
) {
    /**
     * Parsed again on every read; getJSONObject throws JSONException if the key is absent.
     */
    val authMessage: ModirumAuthMessage
        get() = ModirumAuthMessage.fromJson(data.getJSONObject("authMessage"))

    val title: String
        get() = data.getString("title")

    companion object Factory {
        fun fromPayload(payload: Map<String, String>): WelbeRelMessage {
            // The !! throws NullPointerException when the payload has no message key.
            val messageData = payload["message"]!!
            val jsonObject =
                org.json
                    .JSONObject(messageData)
            return WelbeRelMessage(jsonObject)
        }
    }
}

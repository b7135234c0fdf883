/*
 * Carries the two identifiers of one authentication push message as a Parcelable value, built from
 * JSON keys "messageId" and "uid".
 */
package at.ixvalor.android.modirum

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

@Parcelize
data class ModirumAuthMessage(val messageId: String, val issuerUid: String): Parcelable {
    companion object {
        fun fromJson(authMessage: JSONObject): ModirumAuthMessage {
            val messageId = authMessage.getString("messageId")
            // The "uid" key fills issuerUid; getString throws JSONException if it is missing.
            val uid = authMessage.getString("uid")

            return ModirumAuthMessage(
                messageId,
                uid,
            )
        }
    }
}

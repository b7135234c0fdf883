/*
 * Reads the top-up fields of a push payload given either as a Bundle or as a string map. Both
 * factories use the same three keys and the same parsing rules.
 */
package app.push3

import android.os.Bundle

class TopUpStatus private constructor(
    @JvmField val statusCode: Int,
    private val posName: String?,
    private val posId: Int?
) {

    companion object {

        @JvmStatic
        fun fromBundle(payload: Bundle?): TopUpStatus {
            // A missing or non-numeric statusCode becomes -1, for example "abc" gives -1. posId
            // becomes null in the same cases, and posName is kept as given.
            return TopUpStatus(
                statusCode = payload?.getString("statusCode")?.toIntOrNull() ?: -1,
                posName = payload?.getString("posName"),
                posId = payload?.getString("posId")?.toIntOrNull()
            )
        }

        @JvmStatic
        fun fromMap(payload: Map<String, String>?): TopUpStatus {
            return TopUpStatus(
                statusCode = payload?.get("statusCode")?.toIntOrNull() ?: -1,
                posName = payload?.get("posName"),
                posId = payload?.get("posId")?.toIntOrNull()
            )
        }
    }
}

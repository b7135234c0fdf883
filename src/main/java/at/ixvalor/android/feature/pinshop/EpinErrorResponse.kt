/*
 * Holds an e-pin error body read by Gson and exposes it through ErrorBody: the error code becomes
 * code, and whichever optional detail fields arrived become the payload map.
 */
package at.ixvalor.android.feature.pinshop

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import errors.ErrorBody

/**
 * The body of an e-pin error response.
 */
@Keep
internal data class EpinErrorResponse(
    @SerializedName("errorCode") private val _errorCode: String,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("limitType") val limitType: Int? = null,
    @SerializedName("limitValue") val limitValue: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("kycLevel") val kycLevel: String? = null,
) : ErrorBody {

    override val code: String
        get() = _errorCode

    override val payload: Map<String, Any>
        get() {
            // The map is rebuilt on every read and keeps the insertion order below; null fields
            // are skipped, so a body carrying only errorCode yields an empty map.
            val map = LinkedHashMap<String, Any>()
            amount?.let { map["amount"] = it }
            limitType?.let { map["limitType"] = it }
            limitValue?.let { map["limitValue"] = it }
            currency?.let { map["currency"] = it }
            kycLevel?.let { map["kycLevel"] = it }
            return map
        }
}

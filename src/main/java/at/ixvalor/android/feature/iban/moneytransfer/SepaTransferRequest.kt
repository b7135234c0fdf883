/*
 * Gson request body for a SEPA transfer. SerializedName gives three fields snake_case keys, the
 * amount stays an exact BigDecimal, and Keep preserves names for reflection.
 */
package at.ixvalor.android.feature.iban.moneytransfer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class SepaTransferRequest(
    val iban: String,
    val currency: String,
    val amount: BigDecimal,
    val beneficiary: String,
    @SerializedName("country_code")
    val countryCode: String,
    @SerializedName("beneficiary_reference")
    val beneficiaryReference: String,
    @SerializedName("structured_reference")
    val structuredReference: Boolean,
)

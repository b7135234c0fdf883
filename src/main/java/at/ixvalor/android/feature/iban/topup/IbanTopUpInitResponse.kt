/*
 * Gson fills the fee percentage and amount limits from the JSON keys named in SerializedName, as
 * exact BigDecimal values.
 */
package at.ixvalor.android.feature.iban.topup

import androidx.annotation.Keep
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

@Keep
class IbanTopUpInitResponse(
    @SerializedName("fee_percentage")
    val feePercentage: BigDecimal,
    @SerializedName("amount_minimal")
    val amountMinimal: BigDecimal,
    @SerializedName("amount_maximal")
    val amountMaximal: BigDecimal
) {
    /**
     * Fixed string keys naming two top-up options.
     */
    companion object {
        const val KEY_TOP_UP_OPTION_IXVALOR = "ixvalor"
        const val KEY_TOP_UP_OPTION_PAYSAFECASH = "paysafecash"
    }
}

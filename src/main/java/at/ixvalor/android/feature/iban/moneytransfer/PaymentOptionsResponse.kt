/*
 * Gson model of the payment options response; SerializedName maps the snake_case keys, and
 * BigDecimal keeps amounts exact.
 */
package at.ixvalor.android.feature.iban.moneytransfer

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class PaymentOptionsResponse(
    @SerializedName("fee_amount")
    val feeAmount: BigDecimal,
    @SerializedName("amount_maximal")
    val amountMaximal: BigDecimal,
    val currency: String
)

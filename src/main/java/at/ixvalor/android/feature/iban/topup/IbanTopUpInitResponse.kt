package at.ixvalor.android.feature.iban.topup

import androidx.annotation.Keep
import java.math.BigDecimal
import xe.c_2

/**
 * Kept from code shrinking so the class and its fields keep their names.
 */
@Keep
class IbanTopUpInitResponse(
    @c_2("fee_percentage")
    val feePercentage: BigDecimal,
    @c_2("amount_minimal")
    val amountMinimal: BigDecimal,
    @c_2("amount_maximal")
    val amountMaximal: BigDecimal
) {
    companion object {
        const val KEY_TOP_UP_OPTION_IXVALOR = "ixvalor"
        const val KEY_TOP_UP_OPTION_PAYSAFECASH = "paysafecash"
    }
}

/*
 * Holds top-up limits, each with its own currency code, and the fee percentage returned by the
 * load endpoints.
 */
package at.ixvalor.android.feature.mastercard.topup

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class MasterCardLoadInfo(
    val currency: String,
    val minAmount: BigDecimal,
    val minAmountCurrency: String,
    val maxAmount: BigDecimal,
    val maxAmountCurrency: String,
    val feePercentage: BigDecimal,
)

/*
 * Fee arithmetic on BigDecimal, where feePercentage is a plain multiplier. For example, 0.015 on
 * 100.00 gives a fee of 1.50 and a total of 101.50, each rounded HALF_UP to two decimals.
 */
package at.ixvalor.android.core.ui.components.topup

import java.math.BigDecimal
import java.math.RoundingMode

object FeeCalculator {
    fun calculateFee(
        amount: BigDecimal,
        feePercentage: BigDecimal
    ): BigDecimal {
        return (amount * feePercentage)
            .setScale(2, RoundingMode.HALF_UP)
    }

    fun calculateTotal(
        amount: BigDecimal,
        feePercentage: BigDecimal
    ): BigDecimal {
        return (amount + calculateFee(amount, feePercentage))
            .setScale(2, RoundingMode.HALF_UP)
    }
}

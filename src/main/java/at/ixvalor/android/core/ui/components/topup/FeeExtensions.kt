/*
 * Lets an amount compute its total through FeeCalculator.calculateTotal.
 */
package at.ixvalor.android.core.ui.components.topup

import java.math.BigDecimal

fun BigDecimal.calculateTotal(feePercentage: BigDecimal): BigDecimal {
    return FeeCalculator.calculateTotal(this, feePercentage)
}

/*
 * Negates only positive BigDecimals; zero and negative values come back unchanged.
 */
package at.ixvalor.android.core.common.extensions

import java.math.BigDecimal

fun BigDecimal.toNegative(): BigDecimal {
    return if (this.signum() == 1) {
        this.multiply(BigDecimal.ONE.negate())
    } else {
        this
    }
}

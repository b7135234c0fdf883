/*
 * Contract for any value that exposes a BigDecimal amount with a currency string.
 */
package at.ixvalor.android.core.common.model

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
interface PscMonetaryAmount {
    val amount: BigDecimal
    val currency: String
}

/*
 * Holds the amounts, currencies, merchant name and auth context id of one payment. It is
 * Parcelable so PayViewModel can keep it in saved state, and @Keep stops shrinking tools from
 * removing or renaming it.
 */
package at.ixvalor.android.scan2pay.pay

import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PaymentInfo(
    val transactionAmount: BigDecimal,
    val transactionCurrency: String,
    val customerAmount: BigDecimal,
    val customerCurrency: String,
    val bonusAmount: BigDecimal,
    val surcharge: BigDecimal,
    val totalAmount: BigDecimal,
    val merchantName: String,
    val authContextId: String
) : Parcelable

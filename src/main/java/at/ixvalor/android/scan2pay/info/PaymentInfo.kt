/*
 * Payment details returned by the payment API. It is Parcelable so it can be passed between
 * Android components, and @Keep stops code shrinking from removing or renaming it.
 */
package at.ixvalor.android.scan2pay.info

import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PaymentInfo(
    val transactionAmount: BigDecimal,
    val transactionCurrency: String,
    val paymentAmount: BigDecimal,
    val paymentAmountCurrency: String,
    val merchantName: String,
    val authContextId: String
) : Parcelable

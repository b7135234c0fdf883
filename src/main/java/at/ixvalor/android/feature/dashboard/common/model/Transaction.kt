/*
 * Shared contract for dashboard transactions: common amount, currency, timestamp and type, plus
 * accept for visitor-based dispatch by kind.
 */
package at.ixvalor.android.feature.dashboard.common.model

import android.os.Parcelable
import androidx.annotation.Keep
import app.transaction.TransactionVisitor
import java.math.BigDecimal

@Keep
interface Transaction : Parcelable {
    val amount: BigDecimal
    val currency: String
    val timestamp: Long
    val type: String

    fun <T:Any?> accept(visitor: TransactionVisitor<T>): T
}

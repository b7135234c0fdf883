/*
 * A parcelable cash-out transaction model, and it routes visitors to their cashout handler.
 */
package at.ixvalor.android.feature.dashboard.common.model

import androidx.annotation.Keep
import app.transaction.TransactionVisitor
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AccountCashout(
    override val amount: BigDecimal,
    override val currency: String,
    override val timestamp: Long,
    override val type: String,
) : Transaction {
    /**
     * Double dispatch lets a visitor pick its handler from the concrete type rather than from
     * checks on the type string.
     */
    override fun <T> accept(visitor: TransactionVisitor<T>): T {
        return visitor.visitCashout(this)
    }
}

/*
 * Models a payout transaction that carries only the common Transaction fields, with no subtype or
 * extra details.
 */
package at.ixvalor.android.feature.dashboard.common.model

import androidx.annotation.Keep
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import app.transaction.TransactionVisitor

@Keep
@Parcelize
data class AccountPayout(
    override val amount: BigDecimal,
    override val currency: String,
    override val timestamp: Long,
    override val type: String
) : Transaction {

    /**
     * Routes the object to visitPayout, so the visitor's result keeps its type T.
     */
    override fun <T> accept(visitor: TransactionVisitor<T>): T {
        return visitor.visitPayout(this)
    }
}

/*
 * Parcelable transaction holding only amount, currency, timestamp and type, with no fields of its
 * own beyond those overrides.
 */
package at.ixvalor.android.feature.dashboard.common.model

import androidx.annotation.Keep
import app.transaction.TransactionVisitor
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Keep
@Parcelize
data class Default(
    override val amount: BigDecimal,
    override val currency: String,
    override val timestamp: Long,
    override val type: String
) : Transaction {
    /**
     * Sends visitors to visitDefault, the branch for this plain kind of transaction.
     */
    override fun <T : Any?> accept(visitor: TransactionVisitor<T>) = visitor.visitDefault(this)
}

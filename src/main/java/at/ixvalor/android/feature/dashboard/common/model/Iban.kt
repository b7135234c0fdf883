/*
 * Parcelable transaction that adds title and subtitle strings and keeps an IbanTransaction in
 * rawTransaction next to the shared amount, currency, timestamp and type.
 */
package at.ixvalor.android.feature.dashboard.common.model

import androidx.annotation.Keep
import app.transaction.TransactionVisitor
import at.ixvalor.android.feature.dashboard.iban.IbanTransaction
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Keep
@Parcelize
data class Iban(
    override val amount: BigDecimal,
    override val currency: String,
    override val timestamp: Long,
    override val type: String,
    val title: String,
    val subtitle: String,
    val rawTransaction: IbanTransaction
) : Transaction {
    /**
     * Passes this object to visitIban, so a visitor can read title, subtitle and rawTransaction
     * directly.
     */
    override fun <T : Any?> accept(visitor: TransactionVisitor<T>) = visitor.visitIban(this)
}

package at.ixvalor.android.feature.dashboard.common.model

import androidx.annotation.Keep
import app.transaction.TransactionVisitor
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import xe.c_2

/**
 * Adds the source amount, source currency and exchange rate to the shared Transaction fields.
 */
@Keep
@Parcelize
data class AccountCountryCurrencySwap(
    override val amount: BigDecimal,
    override val currency: String,
    override val timestamp: Long,
    override val type: String,
    @c_2("amount_from")
    val amountFrom: BigDecimal,
    @c_2("currency_from")
    val currencyFrom: String,
    @c_2("exchange_rate")
    val exchangeRate: BigDecimal,
) : Transaction {
    /**
     * Calls visitCountryCurrencySwap, so visitors can read the source-side fields.
     */
    override fun <T> accept(visitor: TransactionVisitor<T>): T {
        return visitor.visitCountryCurrencySwap(this)
    }
}

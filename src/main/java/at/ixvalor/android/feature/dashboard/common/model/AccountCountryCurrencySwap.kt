/*
 * A parcelable currency-swap transaction model that records the source amount, the source currency
 * and the exchange rate next to the common transaction fields. Gson reads these extra fields from
 * snake_case keys.
 */
package at.ixvalor.android.feature.dashboard.common.model

import androidx.annotation.Keep
import app.transaction.TransactionVisitor
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Keep
@Parcelize
data class AccountCountryCurrencySwap(
    override val amount: BigDecimal,
    override val currency: String,
    override val timestamp: Long,
    override val type: String,
    @SerializedName("amount_from")
    val amountFrom: BigDecimal,
    @SerializedName("currency_from")
    val currencyFrom: String,
    @SerializedName("exchange_rate")
    val exchangeRate: BigDecimal,
) : Transaction {
    /**
     * Routes to the visitor's swap handler, which gets this exact subtype along with its
     * from-fields and its exchange rate.
     */
    override fun <T> accept(visitor: TransactionVisitor<T>): T {
        return visitor.visitCountryCurrencySwap(this)
    }
}

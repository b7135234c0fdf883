/*
 * Retrofit interface for the card's transaction and balance endpoints, with response models that
 * Gson maps. Transactions are fetched for a timestamp range with limit and offset paging. Each
 * entry is converted into the shared card transaction model, with its fees folded into a single
 * signed total.
 */
package at.ixvalor.android.feature.dashboard.mastercard

import androidx.annotation.Keep
import at.ixvalor.android.feature.dashboard.common.model.MasterCard
import java.math.BigDecimal
import retrofit2.http.GET
import retrofit2.http.Query
import com.google.gson.annotations.SerializedName

interface MasterCardDashboardApi {

    @GET("v1/customer/mastercard/transactions")
    suspend fun fetchTransactions(
        @Query("start_transaction_timestamp") startTransactionTimestamp: Long,
        @Query("end_transaction_timestamp") endTransactionTimestamp: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Result<Container>

    @GET("/v1/customer/mastercard/balance")
    suspend fun fetchBalance(): Result<MonetaryAmount>

    /**
     * Kept from shrinking because Gson fills these fields by reflection; the JSON balance field
     * maps to amount.
     */
    @Keep
    data class MonetaryAmount(
        @SerializedName("balance") val amount: BigDecimal,
        val currency: String
    )

    @Keep
    class Container(
        val transactions: List<Transaction>,
        @SerializedName("has_more") val hasMore: Boolean
    ) {
        fun hasMore(): Boolean = hasMore
    }

    @Keep
    class Transaction(
        val amount: BigDecimal,
        val currency: String,
        val timestamp: Long,
        val type: String,
        val description: String,
        val status: String,
        @SerializedName("credit_or_debit") val creditOrDebit: CreditOrDebit,
        val fees: List<Fee>?
    ) {
        @Keep
        enum class CreditOrDebit {
            DEBIT, CREDIT;

            /**
             * Debits are negated and credits are made positive, e.g. DEBIT 10.00 gives -10.00 and
             * CREDIT -5 gives 5.
             */
            fun signedValue(value: BigDecimal): BigDecimal = when (this) {
                DEBIT -> value.negate()
                CREDIT -> value.abs()
            }
        }

        @Keep
        class Fee(
            val amount: BigDecimal,
            val currency: String,
            @SerializedName("credit_or_debit")
            val creditOrDebit: CreditOrDebit
        ) {
            fun getSignedAmount(): BigDecimal = creditOrDebit.signedValue(amount)
        }

        // Signed transaction amount plus the signed amounts of all fees.
        private fun calculateTotalAmount(): BigDecimal {
            // Example: a DEBIT of 20 with one DEBIT fee of 1.50 gives -21.50, and null fees leave
            // just the signed amount.
            return fees?.fold(
                creditOrDebit.signedValue(amount)
            ) { sum, fee ->
                sum + fee.getSignedAmount()
            } ?: creditOrDebit.signedValue(amount)
        }

        /**
         * The status text must match a MasterCard.Status constant name exactly, or valueOf throws
         * IllegalArgumentException.
         */
        fun toTransaction(): at.ixvalor.android.feature.dashboard.common.model.Transaction = MasterCard(
            calculateTotalAmount(),
            currency,
            timestamp, type, description, MasterCard.Status.valueOf(status)
        )
    }
}

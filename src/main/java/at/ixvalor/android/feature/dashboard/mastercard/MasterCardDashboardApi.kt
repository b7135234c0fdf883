package at.ixvalor.android.feature.dashboard.mastercard

import androidx.annotation.Keep
import at.ixvalor.android.feature.dashboard.common.model.MasterCard
import java.math.BigDecimal
import vi.f_2
import vi.t_2
import xe.c_2

interface MasterCardDashboardApi {

    @f_2("v1/customer/mastercard/transactions")
    suspend fun fetchTransactions(
        @t_2("start_transaction_timestamp") startTransactionTimestamp: Long,
        @t_2("end_transaction_timestamp") endTransactionTimestamp: Long,
        @t_2("limit") limit: Int,
        @t_2("offset") offset: Int
    ): Result<Container>

    @f_2("/v1/customer/mastercard/balance")
    suspend fun fetchBalance(): Result<MonetaryAmount>

    @Keep
    data class MonetaryAmount(
        @c_2("balance") val amount: BigDecimal,
        val currency: String
    )

    @Keep
    class Container(
        val transactions: List<Transaction>,
        @c_2("has_more") val hasMore: Boolean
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
        @c_2("credit_or_debit") val creditOrDebit: CreditOrDebit,
        val fees: List<Fee>?
    ) {
        @Keep
        enum class CreditOrDebit {
            DEBIT, CREDIT;

            /**
             * DEBIT flips the sign of the value as given, and CREDIT always yields a non-negative
             * value: DEBIT 10 gives -10, CREDIT -3 gives 3.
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
            @c_2("credit_or_debit")
            val creditOrDebit: CreditOrDebit
        ) {
            fun getSignedAmount(): BigDecimal = creditOrDebit.signedValue(amount)
        }

        // Signed transaction amount plus the signed amounts of all fees.
        private fun calculateTotalAmount(): BigDecimal {
            // Null fees yield just the signed amount. Example: DEBIT 20.00 with a DEBIT fee of
            // 1.50 totals -21.50.
            return fees?.fold(
                creditOrDebit.signedValue(amount)
            ) { sum, fee ->
                sum + fee.getSignedAmount()
            } ?: creditOrDebit.signedValue(amount)
        }

        /**
         * Status.valueOf throws IllegalArgumentException when the status string does not exactly
         * match a MasterCard.Status constant name.
         */
        fun toTransaction(): at.ixvalor.android.feature.dashboard.common.model.Transaction = MasterCard(
            calculateTotalAmount(),
            currency,
            timestamp, type, description, MasterCard.Status.valueOf(status)
        )
    }
}

/*
 * Adapts the shared TransactionDataSource contract to the account transactions Retrofit service.
 * fetchTransactions unpacks the four FilterParams fields into named arguments and returns the
 * service's Result unchanged, adding no mapping, retries or caching of its own.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory

import at.ixvalor.android.feature.dashboard.common.FilterParams
import at.ixvalor.android.feature.dashboard.common.TransactionDataSource
import at.ixvalor.android.feature.dashboard.common.model.TransactionsContainer

internal class AccountTransactionsRestApi(
    private val retrofitService: AccountTransactionsRetrofitService
) : TransactionDataSource {

    override suspend fun fetchTransactions(
        params: FilterParams
    ): Result<TransactionsContainer> {
        return retrofitService.fetchTransactions(
            startTransactionTimestamp = params.startTransactionTimestamp,
            endTransactionTimestamp = params.endTransactionTimestamp,
            limit = params.limit,
            offset = params.offset
        )
    }
}

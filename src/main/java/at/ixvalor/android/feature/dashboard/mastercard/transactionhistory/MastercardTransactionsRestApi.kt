/*
 * Adapts the Retrofit service to TransactionDataSource. It forwards the filter's time window and
 * limit/offset paging window to the service. On success it converts each API transaction into a
 * domain Transaction and keeps the server's hasMore flag. Because the work runs inside Result.map,
 * a failed call passes through unchanged.
 */
package at.ixvalor.android.feature.dashboard.mastercard.transactionhistory

import at.ixvalor.android.feature.dashboard.common.FilterParams
import at.ixvalor.android.feature.dashboard.common.TransactionDataSource
import at.ixvalor.android.feature.dashboard.common.model.Transaction
import at.ixvalor.android.feature.dashboard.common.model.TransactionsContainer
import at.ixvalor.android.feature.dashboard.mastercard.MasterCardDashboardApi

class MastercardTransactionsRestApi(
    private val service: MastercardTransactionsService
) : TransactionDataSource {
    override suspend fun fetchTransactions(params: FilterParams): Result<TransactionsContainer> {
        val transactions = service.loadTransactions(
            startTransactionTimestamp = params.startTransactionTimestamp,
            endTransactionTimestamp = params.endTransactionTimestamp,
            limit = params.limit,
            offset = params.offset
        )
        return transactions.map { container: MasterCardDashboardApi.Container ->
            val items: MutableList<Transaction> =
                ArrayList(container.transactions.size)
            for (transaction in container.transactions) {
                items.add(transaction.toTransaction())
            }

            // Trim results beyond the requested limit
            if (items.size > params.limit) {
                // For example, limit 15 with 18 returned items keeps the first 15 as a subList
                // view over items, while hasMore still comes from the server.
                return@map TransactionsContainer(
                    items.subList(0, params.limit),
                    container.hasMore
                )
            }
            return@map TransactionsContainer(items, container.hasMore)
        }
    }
}

/*
 * Adapts the orders service to TransactionDataSource. It passes the filter's time range, limit and
 * offset through unchanged and repackages a successful response's orders and hasMore flag as a
 * TransactionsContainer.
 */
package at.ixvalor.android.feature.dashboard.shop

import at.ixvalor.android.feature.dashboard.common.FilterParams
import at.ixvalor.android.feature.dashboard.common.TransactionDataSource
import at.ixvalor.android.feature.dashboard.common.model.TransactionsContainer

class ShopTransactionsApi(
    private val retrofitService: ShopTransactionsRetrofitService
) : TransactionDataSource {

    override suspend fun fetchTransactions(params: FilterParams): Result<TransactionsContainer> {
        val outlets = retrofitService.fetchOrders(
            startTransactionTimestamp = params.startTransactionTimestamp,
            endTransactionTimestamp = params.endTransactionTimestamp,
            limit = params.limit,
            offset = params.offset
        )
        if (outlets.isSuccess) {
            val orders = outlets.getOrThrow()
            return Result.success(TransactionsContainer(orders.orders, orders.hasMore))
        }
        // On failure the service's original exception is passed on unchanged to the caller.
        return Result.failure(outlets.exceptionOrNull()!!)
    }
}

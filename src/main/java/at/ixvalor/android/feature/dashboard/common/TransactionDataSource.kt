/*
 * Contract for loading one page of transactions for a FilterParams window, with failures returned
 * inside the Result.
 */
package at.ixvalor.android.feature.dashboard.common

import at.ixvalor.android.feature.dashboard.common.model.TransactionsContainer

interface TransactionDataSource {
    suspend fun fetchTransactions(params: FilterParams): Result<TransactionsContainer>
}

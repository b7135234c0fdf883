/*
 * Exposes the card's transaction history to the UI as a paged flow. Each time paging needs a
 * source, the factory builds a TransactionsPagingSource over the data source, clock and mapper.
 * Pages are requested 15 items at a time. cachedIn keeps loaded pages in viewModelScope, so new
 * collectors reuse them until the ViewModel is cleared.
 */
package at.ixvalor.android.feature.dashboard.mastercard.transactionhistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import at.ixvalor.android.core.common.util.Clock
import at.ixvalor.android.feature.dashboard.common.TransactionDataSource
import at.ixvalor.android.feature.dashboard.common.TransactionListItem
import at.ixvalor.android.feature.dashboard.common.TransactionsPagingSource
import kotlinx.coroutines.flow.Flow
import app.dashboard.transactions.TransactionListTransformer

class MasterCardTransactionHistoryViewModel(
    val timeProvider: Clock,
    private val masterCardTransactionsRestApi: TransactionDataSource,
    val mapper: TransactionListTransformer
) : ViewModel() {

    val transactions: Flow<PagingData<TransactionListItem>> = Pager(
        config = PagingConfig(
            pageSize = 15,
        ),
        pagingSourceFactory = {
            TransactionsPagingSource(masterCardTransactionsRestApi, timeProvider, mapper)
        }
    ).flow.cachedIn(viewModelScope)
}

/*
 * Exposes a paged stream of transaction list items. Pager loads 15 items per page and builds a
 * fresh TransactionsPagingSource from the data source, clock and transformer on every
 * invalidation, since a paging source serves one generation only. cachedIn keeps loaded pages in
 * viewModelScope, so collectors that reattach after a configuration change reuse them.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory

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

internal class PscTransactionHistoryViewModel(
    val timeProvider: Clock,
    val accountTransactionsRestApi: TransactionDataSource,
    val mapper: TransactionListTransformer
) : ViewModel() {

    val pagingData: Flow<PagingData<TransactionListItem>> = Pager(
        config = PagingConfig(pageSize = 15),
        pagingSourceFactory = {
            TransactionsPagingSource(accountTransactionsRestApi, timeProvider, mapper)
        }
    ).flow.cachedIn(viewModelScope)
}

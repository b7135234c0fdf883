/*
 * Provides the paged shop transaction history as a flow of 15-item pages. cachedIn keeps the
 * loaded pages in viewModelScope, so a new collector reuses them instead of starting again.
 */
package at.ixvalor.android.feature.dashboard.shop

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

import app.dashboard.transactions.TransactionListTransformer

import kotlinx.coroutines.flow.Flow

class ShopTransactionHistoryViewModel(
    private val api: TransactionDataSource,
    private val timeProvider: Clock,
    private val mapper: TransactionListTransformer,
) : ViewModel() {

    /**
     * A fresh TransactionsPagingSource is built for every request from the pager, because Paging
     * replaces an invalidated source instead of reusing it.
     */
    val pagingData: Flow<PagingData<TransactionListItem>> = Pager(
        config = PagingConfig(pageSize = 15),
        pagingSourceFactory = { TransactionsPagingSource(api, timeProvider, mapper) }
    ).flow.cachedIn(viewModelScope)
}

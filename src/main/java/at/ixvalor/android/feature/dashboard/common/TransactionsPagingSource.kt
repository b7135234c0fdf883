/*
 * Loads transaction list items page by page for the Paging library, using an offset that grows by
 * the page size of 20. Without a fixed timeRange, the window is the 90 days before construction
 * time. Each load fetches from the data source, maps the result through the transformer and
 * returns a page. The page's next key is set only while the response reports more data.
 */
package at.ixvalor.android.feature.dashboard.common

import androidx.paging.PagingSource
import androidx.paging.PagingState

import app.dashboard.transactions.TransactionListTransformer

import at.ixvalor.android.core.common.util.Clock

import kotlin.time.Duration.Companion.days

internal class TransactionsPagingSource(
    private val transactionsApi: TransactionDataSource,
    timeProvider: Clock,
    private val mapper: TransactionListTransformer,
    private val timeRange: Pair<Long, Long>? = null
) : PagingSource<Int, TransactionListItem>() {

    /**
     * Shared mutable state: nextPage advances it, and load reads it instead of params.key, so
     * pages follow call order.
     */
    private var offset = 0
    private val pageSize = 20
    /**
     * The window is fixed at construction; for example, an end time T gives a start time of T
     * minus 7,776,000,000 ms.
     */
    private var endTime = timeProvider.currentTimeMillis()
    private var startTime = endTime - 90.days.inWholeMilliseconds

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TransactionListItem> {

        val filterParams = if (timeRange == null) {
            FilterParams(
                startTransactionTimestamp = startTime,
                endTransactionTimestamp = endTime,
                limit = pageSize,
                offset = offset
            )
        } else {
            FilterParams(
                startTransactionTimestamp = timeRange.first,
                endTransactionTimestamp = timeRange.second,
                limit = pageSize,
                offset = offset
            )
        }

        val transactionFlow = transactionsApi.fetchTransactions(filterParams)

        // Return API failures as a load error
        transactionFlow.onFailure {
            return LoadResult.Error(it)
        }

        val transactions = transactionFlow.getOrThrow()
        val transactionListItems = mapper.transform(transactions)

        return LoadResult.Page(
            data = transactionListItems,
            prevKey = null,
            nextKey = if (transactions.hasMore()) nextPage() else null
        )

    }

    private fun nextPage(): Int {
        offset += pageSize
        return offset
    }

    override fun getRefreshKey(state: PagingState<Int, TransactionListItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val page = state.closestPageToPosition(anchorPosition)
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }

}

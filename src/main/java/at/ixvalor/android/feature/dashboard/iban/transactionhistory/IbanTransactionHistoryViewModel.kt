/*
 * Exposes a paged transaction history that restarts whenever the selected date range changes, plus
 * view state that flags an over-long range. Setting or clearing the range writes dateTimeRange,
 * and flatMapLatest then drops the previous pager's flow and builds a new one, passing a null
 * range to the paging source unchanged.
 */
package at.ixvalor.android.feature.dashboard.iban.transactionhistory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import at.ixvalor.android.core.common.util.Clock
import at.ixvalor.android.feature.dashboard.common.TransactionListItem
import at.ixvalor.android.feature.dashboard.common.TransactionsPagingSource
import at.ixvalor.android.feature.dashboard.iban.IbanTransactionsApi
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import app.dashboard.transactions.TransactionListTransformer

public class IbanTransactionHistoryViewModel(
    private val timeProvider: Clock,
    public val mapper: TransactionListTransformer,
    private val accountTransactionsRestApi: IbanTransactionsApi,
) : ViewModel() {

    /**
     * Null means no date filter; a pair holds start and end, whose difference is compared in
     * milliseconds.
     */
    private val dateTimeRange = MutableStateFlow<Pair<Long, Long>?>(null)
    private val viewData = MutableStateFlow(ViewData())

    public val transactions: Flow<PagingData<TransactionListItem>> =
        dateTimeRange.flatMapLatest { range ->
            Pager(PagingConfig(pageSize = 15)) {
                TransactionsPagingSource(accountTransactionsRestApi, timeProvider, mapper, range)
            }.flow.cachedIn(scope = viewModelScope)
        }

    public val viewDataFlow: Flow<ViewData> get() = viewData

    public fun clearDateRange() {
        dateTimeRange.update { null }
        viewData.update { it.copy(showDateRangeError = false) }
    }

    public fun updateDateRange(dateTimeRange: Pair<Long, Long>) {
        // A range longer than 365 days only raises the error flag and keeps the current filter;
        // for example, 366 days in milliseconds is rejected, while exactly 365 days passes.
        if (dateTimeRange.second - dateTimeRange.first > TimeUnit.DAYS.toMillis(365)) {
            viewData.update { it.copy(showDateRangeError = true) }
        } else {
            viewData.update { it.copy(showDateRangeError = false) }
            this.dateTimeRange.update { dateTimeRange }
        }
    }

    public data class ViewData(
        public val showDateRangeError: Boolean = false
    )

    public companion object
}

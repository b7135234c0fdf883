/*
 * Builds the shop dashboard's screen state. Each resume restarts a collector on the session's
 * logged-in states that reloads recent shop orders on every emission, and copies two remote-config
 * flags into the state. The resume path and pull-to-refresh share one fetch timestamp that
 * throttles reloads. A forced refresh ignores it, and resetFetchTimer clears it so the next
 * unforced fetch runs. Every result goes into one ViewState flow: on success each transaction is
 * mapped through the mapper, and on failure the list is emptied and the error flag is set.
 */
package at.ixvalor.android.feature.dashboard.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.feature.dashboard.common.FilterParams
import at.ixvalor.android.feature.dashboard.common.TransactionListItem

import app.config.RemoteConfigCache
import app.dashboard.transactions.TransactionListItemMapper

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ShopDashboardViewModel(
    private val configService: RemoteConfigCache,
    private val transactionMapper: TransactionListItemMapper,
    private val session: CustomerInMemorySession,
    private val transactionsApi: ShopTransactionsApi,
) : ViewModel() {

    private var lastFetchTime = 0L
    private var refreshJob: Job? = null

    private val _uiState = MutableStateFlow(ViewState())
    val uiState: Flow<ViewState> = _uiState

    fun onFragmentResume() {
        // Cancelling the previous job keeps only one session collector alive across repeated
        // resumes; otherwise each resume would add another one.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // collectLatest cancels a fetch still in progress when a new logged-in state arrives.
            session.getLoggedInStates().collectLatest { fetchShopOrders() }
        }
        _uiState.update {
            it.copy(
                showGiftCardShop = configService.getFlag("GIFTCARD_SHOP_ENABLED"),
                showPinShop = configService.getFlag("EPIN_ENABLED")
            )
        }
    }

    fun onRequestRefresh() {
        // Only the success or failure branch of fetchShopOrders clears refreshing again.
        _uiState.update { it.copy(refreshing = true) }
        viewModelScope.launch { fetchShopOrders(force = true) }
    }

    private suspend fun fetchShopOrders(force: Boolean = false) {
        // Skip reloading when the last fetch is recent, unless forced
        if (!force && System.currentTimeMillis() - lastFetchTime <= MIN_TIMEOUT_RELOAD_GIFTCARDS) return
        // The timestamp is taken before the request, so a failed fetch still blocks unforced
        // reloads. For example, a fetch at 1000 ms followed by a call at 5900 ms returns early,
        // since 4900 is not above 5000.
        lastFetchTime = System.currentTimeMillis()
        val params = FilterParams.create(System.currentTimeMillis(), 3)
        val transactions = transactionsApi.fetchTransactions(params)
        if (transactions.isSuccess) {
            val container = transactions.getOrThrow()
            _uiState.update {
                // transactions stays null until the first fetch completes; a container without
                // transactions gives an empty list rather than null.
                it.copy(
                    transactions = if (container.hasTransactions()) container.transactions!!.map { t -> t.accept(transactionMapper) } else emptyList(),
                    transactionsError = false,
                    refreshing = false,
                    showSeeMoreButton = container.hasMore()
                )
            }
        }
        if (transactions.isFailure) {
            _uiState.update { it.copy(transactions = emptyList(), transactionsError = true, refreshing = false, showSeeMoreButton = false) }
        }
    }

    fun resetFetchTimer() {
        lastFetchTime = 0L
    }

    data class ViewState(
        val showGiftCardShop: Boolean = false,
        val showPinShop: Boolean = false,
        val transactions: List<TransactionListItem>? = null,
        val transactionsError: Boolean = false,
        val refreshing: Boolean = false,
        val showSeeMoreButton: Boolean = false
    )

    companion object {
        /**
         * Throttle window in milliseconds for unforced reloads.
         */
        private const val MIN_TIMEOUT_RELOAD_GIFTCARDS: Long = 5000
    }
}

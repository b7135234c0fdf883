/*
 * Loads an account balance and a short transaction list, merges both into one immutable ViewData
 * held in a MutableStateFlow, and exposes it as a Flow. Each screen resume starts collecting
 * logged-in states from the session, and each emission calls fetchData, which runs at most once
 * per five seconds unless forced by the flag read from the FlagHolder or by a pull-to-refresh. The
 * balance is loaded before the transactions, and initialLoadingDone turns true only after both
 * loads have finished. A collector started at construction keeps the lock flag in step with the
 * customer.
 */
package at.ixvalor.android.feature.dashboard.iban

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.transactions.TransactionListItemMapper
import at.ixvalor.android.core.common.FlagHolder
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.core.network.error.PscError
import at.ixvalor.android.feature.dashboard.common.FilterParams
import at.ixvalor.android.feature.dashboard.common.TransactionListItem
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class IbanDashboardViewModel(
    private val api: IbanBalanceApi,
    private val ibanTransactionsApi: IbanTransactionsApi,
    private val session: CustomerInMemorySession,
    private val transactionMapper: TransactionListItemMapper,
    private val ibanLocalProductState: FlagHolder,
) : ViewModel() {

    /**
     * All changes go through update, which applies each change atomically, so the coroutines
     * writing here do not overwrite each other's fields.
     */
    private val state = MutableStateFlow(ViewData())
    /**
     * Held so that a second resume cancels the earlier collector instead of running two side by
     * side.
     */
    private var collectJob: Job? = null
    /**
     * Zero means the next unforced fetch always passes the throttle, because the current time
     * minus zero is far above 5000.
     */
    private var lastFetchTime = 0L
    /**
     * This flag and balanceLoaded are set once their load ends, whether it succeeded or failed,
     * and together they decide initialLoadingDone.
     */
    private var transactionsLoaded = false
    private var balanceLoaded = false

    data class ViewData(
        val transactions: List<TransactionListItem>? = null,
        val transactionsError: Boolean = false,
        val showSeeMoreButton: Boolean = false,
        val showOrder: Boolean = false,
        val showUpgrade: Boolean = false,
        val showIbanAccountLockedError: Boolean = false,
        val initialLoadingDone: Boolean = false,
        val rawBalance: MonetaryAmount? = null,
        val refreshingBalance: Boolean = false,
        val refreshingTransactions: Boolean = false,
        val isLockedForTransactions: Boolean = true,
    ) {
        /**
         * Computed in the constructor, so every copy recomputes it from its own rawBalance.
         */
        val balanceText: TextResource = if (rawBalance != null) {
            TextResource.MonetaryAmountTextResource(rawBalance.amount, rawBalance.currency)
        } else {
            TextResource.SimpleTextResource("—-")
        }

        val currencyText: TextResource = if (rawBalance != null) {
            TextResource.SimpleTextResource(rawBalance.currency.uppercase())
        } else {
            TextResource.SimpleTextResource("—-")
        }

        fun isUnlocked(): Boolean = !isLockedForTransactions
        /**
         * The amount must be strictly above zero, and compareTo ignores scale, so 0.00 counts as
         * zero and gives false.
         */
        fun hasSpendableBalance(): Boolean = hasPositiveBalance() && !isLockedForTransactions
        private fun hasPositiveBalance(): Boolean =
            rawBalance != null && rawBalance.amount.compareTo(BigDecimal.ZERO) > 0
        fun isRefreshing(): Boolean = refreshingBalance || refreshingTransactions

        // Resets everything except the lock flag to the defaults
        fun resetTransient(): ViewData = ViewData(isLockedForTransactions = isLockedForTransactions)
    }

    init {
        // collectLatest drops work for an older login state as soon as a newer one arrives.
        viewModelScope.launch {
            session.getLoggedInStates().collectLatest { logInState ->
                state.update { it.copy(isLockedForTransactions = logInState.customer.isLockedForTransactions()) }
            }
        }
    }

    fun getState(): Flow<ViewData> = state

    fun onFragmentResume() {
        collectJob?.cancel()
        collectJob = viewModelScope.launch {
            session.getLoggedInStates().collectLatest {
                // Reads the flag and clears it in one call, so only the first emission after it
                // was set forces a reload.
                val forceReload = ibanLocalProductState.flag.getAndSet(false)
                fetchData(forceFetch = forceReload)
            }
        }
    }

    fun onRequestRefresh() {
        // Set before launching, so the refresh indicator shows at once; the forced fetch then
        // skips the throttle.
        state.update {
            it.copy(
                refreshingBalance = true,
                refreshingTransactions = true
            )
        }
        viewModelScope.launch {
            fetchData(forceFetch = true)
        }
    }

    fun resetFetchTime() {
        // Makes the next unforced fetch run instead of being skipped.
        lastFetchTime = 0
    }

    fun clearLoadedState() {
        // With both flags cleared and the state reset, initialLoadingDone stays false until both
        // loads finish again.
        transactionsLoaded = false
        balanceLoaded = false
        lastFetchTime = 0
        state.update { it.resetTransient() }
    }

    /**
     * Example: lastFetchTime is 10000 and now is 14000, so the difference of 4000 is at most 5000
     * and the fetch is skipped; at 15001 it runs.
     */
    private suspend fun fetchData(forceFetch: Boolean) {
        // Skip reloading when the last fetch happened within the past five seconds
        if (!forceFetch && System.currentTimeMillis() - lastFetchTime <= 5000) return

        loadAccountBalance()
        loadTransactions()

        // Stamped after both loads, so the five-second window counts from when the fetch ended.
        lastFetchTime = System.currentTimeMillis()
    }

    private suspend fun loadAccountBalance() {
        api.getBalance()
            .onSuccess { res ->
                state.update {
                    it.copy(
                        showOrder = false,
                        showUpgrade = false,
                        showIbanAccountLockedError = false,
                        rawBalance = res.accountBalance,
                        refreshingBalance = false,
                    )
                }
            }
            .onFailure {
                // Every failure first clears the three banners and the refreshing flag, while
                // rawBalance keeps its previous value. The next handler then sets at most one
                // banner, and only for the three listed PscError codes.
                state.update {
                    it.copy(
                        showOrder = false,
                        showUpgrade = false,
                        showIbanAccountLockedError = false,
                        refreshingBalance = false,
                    )
                }
            }
            .onFailure { ex ->
                when {
                    ex is PscError && ex.codeInt == 230390 -> {
                        state.update {
                            it.copy(
                                showOrder = true,
                                showUpgrade = false,
                                showIbanAccountLockedError = false,
                            )
                        }
                    }

                    ex is PscError && ex.codeInt == 20010 -> {
                        state.update {
                            it.copy(
                                showOrder = false,
                                showUpgrade = true,
                                showIbanAccountLockedError = false,
                            )
                        }
                    }

                    ex is PscError && ex.codeInt == 230410 -> {
                        state.update {
                            it.copy(
                                showOrder = false,
                                showUpgrade = false,
                                showIbanAccountLockedError = true,
                            )
                        }
                    }
                }
            }

        balanceLoaded = true
        // Example: if the balance finishes while transactionsLoaded is still false, this stays
        // false, and the later transaction load sets it to true. Once true, the OR keeps it true.
        state.update { it.copy(initialLoadingDone = it.initialLoadingDone || transactionsLoaded) }
    }

    private suspend fun loadTransactions() {
        ibanTransactionsApi.fetchTransactions(FilterParams.create(System.currentTimeMillis(), 3))
            .onSuccess { res ->
                state.update {
                    it.copy(
                        transactions = if (res.hasTransactions()) res.transactions!!.map { t ->
                            t.accept(transactionMapper)
                        } else emptyList(),
                        transactionsError = false,
                        showSeeMoreButton = res.hasMore(),
                        refreshingTransactions = false,
                    )
                }
            }
            .onFailure {
                // Shows an empty list with the error flag and hides the see-more button, so no
                // stale rows remain.
                state.update {
                    it.copy(
                        transactions = emptyList(),
                        showSeeMoreButton = false,
                        transactionsError = true,
                        refreshingTransactions = false,
                    )
                }
            }

        transactionsLoaded = true
        state.update { it.copy(initialLoadingDone = it.initialLoadingDone || balanceLoaded) }
    }
}

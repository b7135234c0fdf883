/*
 * Keeps the dashboard's screen state in one StateFlow of ViewData, which the screen reads through
 * getState. Each resume restarts a collector on the session's logged-in states, and every emission
 * calls fetchData. fetchData skips the work if the last fetch was within five seconds, unless a
 * pull-to-refresh forces it. A fetch loads the balance, then the transactions, then the
 * promotional logo. The order matters because the logo choice reads the transactions just written
 * to state.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.feature.dashboard.DrawableResourceIds
import at.ixvalor.android.feature.dashboard.common.TransactionListItem
import at.ixvalor.android.feature.dashboard.common.model.TransactionsContainer
import app.config.RemoteConfigCache
import country.CountryProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import at.ixvalor.android.feature.dashboard.common.FilterParams
import app.dashboard.transactions.TransactionListItemMapper
import java.math.BigDecimal
import java.util.Locale

class MyIxvalorDashboardViewModel(
    private val api: MyIxvalorService,
    private val session: CustomerInMemorySession,
    private val transactionMapper: TransactionListItemMapper,
    private val countryProvider: CountryProvider,
    private val configService: RemoteConfigCache,
) : ViewModel() {

    /**
     * Zero means no fetch has happened yet, so the first fetchData always passes the throttle
     * check.
     */
    private var lastFetchTime: Long = 0
    private var collectJob: Job? = null
    private val state = MutableStateFlow(ViewData())

    fun getState(): Flow<ViewData> = state

    fun onFragmentResume() {
        // Cancelling the old collector stops repeated resumes from stacking parallel collectors
        // that would each trigger fetches.
        collectJob?.cancel()
        collectJob = viewModelScope.launch {
            // collectLatest cancels a fetch still running when a new logged-in state arrives, so
            // only the newest state's data is applied.
            session.getLoggedInStates().collectLatest { fetchData() }
        }
        // The EPIN flag is re-read on every resume, whatever the fetch throttle decides.
        state.update { data ->
            data.copy(showEpin = configService.getFlag("EPIN_ENABLED"))
        }
    }

    fun onRequestRefresh() {
        // Both spinners are set before the forced fetch, and each loader clears its own flag on
        // success or failure.
        state.update { data ->
            data.copy(refreshingBalance = true, refreshingTransactions = true)
        }
        viewModelScope.launch { fetchData(force = true) }
    }

    /**
     * Causes to trigger a data refresh on next [onFragmentResume] call.
     */
    fun resetFetchTimestamp() {
        lastFetchTime = 0
    }

    /**
     * @param force refresh no matter when was the last refresh call
     */
    private suspend fun fetchData(force: Boolean = false) {
        // Example: with the last fetch at 10000 ms, a call at 14000 gives 4000, which is at most
        // 5000, so it returns; a call at 15001 gives 5001 and proceeds. The timestamp is set
        // before the loads, so calls arriving during a slow load are also throttled.
        if (!force && System.currentTimeMillis() - lastFetchTime <= FETCH_INTERVAL_IN_MILLIS) return
        lastFetchTime = System.currentTimeMillis()

        loadAccountBalance()
        loadTransactions()
        // Must run after loadTransactions, since it reads hasTransactions from the current state.
        updatePromotionalLogo()
    }

    private suspend fun loadAccountBalance() {
        val balanceResult = api.fetchBalance()
        balanceResult.onSuccess { accountBalance ->
            state.update { data ->
                val moneyTextResource = TextResource.MonetaryAmountTextResource(
                    accountBalance.remainingBalance(),
                    accountBalance.currency(),
                )

                // Only a promo balance strictly above zero sets the flag; zero leaves it false.
                val isPromoBalanceAvailable = accountBalance.promoBalance() > BigDecimal.ZERO

                data.copy(
                    balance = moneyTextResource,
                    currency = TextResource.SimpleTextResource(
                        accountBalance.currency().uppercase(
                            Locale.ROOT
                        )
                    ),
                    refreshingBalance = false,
                    promoBalanceAvailable = isPromoBalanceAvailable,
                )
            }
        }

        // On failure only the spinner flag is cleared, so the previously shown balance and
        // currency stay on screen.
        if (balanceResult.exceptionOrNull() != null) {
            state.update { data -> data.copy(refreshingBalance = false) }
        }
    }

    private suspend fun loadTransactions() {
        // The request window and offset come from FilterParams, built from the current time and a
        // limit of three items.
        val period = FilterParams.create(
            System.currentTimeMillis(),
            MAX_ITEMS_ON_HOME_SCREEN,
        )
        val transactionsResult = api.fetchTransactions(
            period.startTransactionTimestamp,
            period.endTransactionTimestamp,
            period.limit,
            period.offset,
        )
        transactionsResult.onSuccess { historyPage: TransactionsContainer ->
            state.update { data ->
                data.copy(
                    transactions = if (historyPage.hasTransactions()) {
                        // The non-null assertion relies on hasTransactions() being true only when
                        // the list is present.
                        historyPage.transactions!!.map { it.accept(transactionMapper) }
                    } else {
                        emptyList()
                    },
                    transactionsError = false,
                    showSeeMoreButton = historyPage.hasMore(),
                    refreshingTransactions = false,
                )
            }
        }

        // On failure the list becomes empty rather than null, and the error flag lets the screen
        // show an error instead of an empty history.
        transactionsResult.exceptionOrNull()?.let {
            Logger.i(it)
            state.update { data ->
                data.copy(
                    transactions = emptyList(),
                    transactionsError = true,
                    showSeeMoreButton = false,
                    refreshingTransactions = false,
                )
            }
        }
    }

    private fun updatePromotionalLogo() {
        // A logo is shown only when there are no transactions. AT and DE map to their drawables,
        // and any other country gets null, so no logo is shown.
        if (!state.value.hasTransactions) {
            val countryCode = countryProvider.countryCode

            val drawableResourceId = when (countryCode) {
                COUNTRY_CODE_AT -> DrawableResourceIds.promotionalLogoAt
                COUNTRY_CODE_DE -> DrawableResourceIds.promotionalLogoDe
                else -> null
            }

            state.update { data -> data.copy(promotionalLogoResId = drawableResourceId) }
        } else {
            state.update { data -> data.copy(promotionalLogoResId = null) }
        }
    }  // if country has no promotional logo reset resId value

    /**
     * The defaults show "--" until the first successful balance load. A null transactions list
     * means nothing has been loaded yet, which is different from an empty list.
     */
    data class ViewData(
        val balance: TextResource = TextResource.SimpleTextResource("--"),
        val currency: TextResource = TextResource.SimpleTextResource("--"),
        val transactions: List<TransactionListItem>? = null,
        val transactionsError: Boolean = false,
        val showSeeMoreButton: Boolean = false,
        val refreshingBalance: Boolean = false,
        val refreshingTransactions: Boolean = false,
        val showEpin: Boolean = false,
        @DrawableRes val promotionalLogoResId: Int? = null,
        val promoBalanceAvailable: Boolean = false,
    ) {
        /**
         * True only for a non-null, non-empty list.
         */
        val hasTransactions: Boolean
            get() = !transactions.isNullOrEmpty()
    }

    private companion object {
        /**
         * Sent as the page limit; whether more exist comes from hasMore and drives the see-more
         * button.
         */
        const val MAX_ITEMS_ON_HOME_SCREEN = 3
        const val FETCH_INTERVAL_IN_MILLIS = 5000L
        const val COUNTRY_CODE_AT = "AT"
        const val COUNTRY_CODE_DE = "DE"
    }
}

package at.ixvalor.android.feature.dashboard.mastercard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.transactions.TransactionListItemMapper
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.core.network.error.PscError
import at.ixvalor.android.feature.dashboard.R
import at.ixvalor.android.feature.dashboard.common.FilterParams
import at.ixvalor.android.feature.dashboard.common.TransactionListItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale

/**
 * Mastercard tab: balance and the last transactions of the card account, reloaded on each
 * logged-in state while resumed (at most every 5 s unless a refresh is requested).
 */
class MastercardDashboardViewModel(
    private val api: MasterCardDashboardApi,
    private val session: CustomerInMemorySession,
    private val transactionMapper: TransactionListItemMapper,
) : ViewModel() {

    private var lastFetchTime: Long = 0
    private var collectJob: Job? = null
    private val mutableState = MutableStateFlow(DashboardViewData())

    val state: Flow<DashboardViewData> = mutableState

    fun onResume() {
        // Only one session collector at a time, however often the fragment resumes.
        collectJob?.cancel()
        collectJob = viewModelScope.launch {
            session.getLoggedInStates().collectLatest { DashboardResumeLoader(this@MastercardDashboardViewModel)(it) }
        }
    }

    /**
     * Leaving the dashboard (or coming back to it) makes the next resume load again.
     */
    fun onDestinationChanged() {
        lastFetchTime = 0
    }

    /**
     * A card action (order, activate) changes the card, so the data is loaded again on return.
     */
    fun onCardActionClicked() {
        lastFetchTime = 0
    }

    fun onRequestRefresh() {
        mutableState.update { it.copy(isBalanceLoading = true, isTransactionsLoading = true) }
        viewModelScope.launch { loadDashboard(force = true) }
    }

    suspend fun loadDashboard(force: Boolean = false) {
        if (!force && System.currentTimeMillis() - lastFetchTime <= FETCH_INTERVAL_IN_MILLIS) return
        lastFetchTime = System.currentTimeMillis()
        loadBalance()
        loadTransactions()
        mutableState.update { it.copy(isLoaded = true) }
    }

    private suspend fun loadBalance() {
        api.fetchBalance()
            .onSuccess { balance ->
                mutableState.update {
                    it.copy(
                        balanceAmount = TextResource.MonetaryAmountTextResource(balance.amount, balance.currency),
                        currency = TextResource.SimpleTextResource(balance.currency.uppercase(Locale.ROOT)),
                        isBalanceLoading = false,
                        cardState = null,
                    )
                }
            }
            // On failure the previous balance stays shown; a card error puts its panel in their place.
            .onFailure { error -> mutableState.update { it.copy(isBalanceLoading = false, cardState = error.toCardState() ?: it.cardState) } }
    }

    /**
     * The panel a balance error stands for: no card yet (order one, or upgrade first), or one ordered and not
     * activated yet (once its expected delivery date has passed, customer care is offered beside the activation).
     */
    private fun Throwable.toCardState(): DashboardCardState? = when ((this as? PscError)?.codeInt) {
        CARD_ORDERABLE -> DashboardCardState.OrderCardState
        UPGRADE_NEEDED -> DashboardCardState.NoCardState
        CARD_NOT_ACTIVATED -> {
            val deliveryDate = (extras["expectedDeliveryDate"] as? String)?.parseDate()
            when {
                deliveryDate == null -> DashboardCardState.ActivateCardState(TextResource.IdTextResource(R.string.mastercard_activate_title))
                deliveryDate.before(Date()) -> DashboardCardState.ActivateCardAndContactState
                else -> DashboardCardState.ActivateCardState(
                    TextResource.IdTextResource(R.string.mastercard_activate_delivery_title, listOf(TextResource.DateTextResource(deliveryDate))),
                )
            }
        }
        else -> null
    }

    private suspend fun loadTransactions() {
        val period = FilterParams.create(System.currentTimeMillis(), MAX_ITEMS_ON_HOME_SCREEN)
        api.fetchTransactions(period.startTransactionTimestamp, period.endTransactionTimestamp, period.limit, period.offset)
            .onSuccess { container ->
                mutableState.update {
                    it.copy(
                        transactions = container.transactions.map { transaction -> transaction.toTransaction().accept(transactionMapper) },
                        hasError = false,
                        showHistoryButton = container.hasMore(),
                        isTransactionsLoading = false,
                    )
                }
            }
            .onFailure {
                mutableState.update {
                    it.copy(transactions = emptyList(), hasError = true, showHistoryButton = false, isTransactionsLoading = false)
                }
            }
    }

    data class DashboardViewData(
        val isLoaded: Boolean = false,
        val isBalanceLoading: Boolean = false,
        val isTransactionsLoading: Boolean = false,
        val balanceAmount: TextResource = TextResource.SimpleTextResource("--"),
        val currency: TextResource = TextResource.SimpleTextResource("--"),
        val showHistoryButton: Boolean = false,
        val hasError: Boolean = false,
        val transactions: List<TransactionListItem>? = null,
        val cardState: DashboardCardState? = null,
    )

    /**
     * Panel shown instead of balance and transactions while the card cannot be used yet.
     */
    sealed interface DashboardCardState {
        data object OrderCardState : DashboardCardState
        data class ActivateCardState(val text: TextResource) : DashboardCardState
        data object ContactCustomerCareState : DashboardCardState
        data object ActivateCardAndContactState : DashboardCardState
        data object NoCardState : DashboardCardState
    }

    private companion object {
        const val MAX_ITEMS_ON_HOME_SCREEN = 3
        const val FETCH_INTERVAL_IN_MILLIS = 5000L
        const val CARD_ORDERABLE = 400220411
        const val CARD_NOT_ACTIVATED = 400220502
        const val UPGRADE_NEEDED = 20010
    }
}

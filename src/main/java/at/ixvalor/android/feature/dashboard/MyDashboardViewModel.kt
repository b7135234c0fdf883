/*
 * Turns each logged-in session state into the list of dashboard tabs, the customer's lock reason
 * and the index of the tab to open first. MY_PAYSAFE always comes first, and IBAN, MASTERCARD and
 * SHOP follow in that order when their feature checks pass. Each emission replaces the state
 * flow's value, and the UI observes it through getUiState.
 */
package at.ixvalor.android.feature.dashboard

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.session.Customer
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MyDashboardViewModel(
    private val session: CustomerInMemorySession,
    private val featureDecisions: DashboardFeatures,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    data class ViewData(
        val dashboardItems: List<DashboardItem> = EMPTY_ITEMS,
        val lockReason: Customer.LockReason? = null,
        val startPosition: Int = 0
    ) {
        /**
         * Computed in the constructor, so copies of ViewData recompute it from their own
         * dashboardItems.
         */
        val ibanAvailable: Boolean = DashboardItem.IBAN in dashboardItems

        companion object {
            val EMPTY_ITEMS: List<DashboardItem> = emptyList()
        }
    }

    /**
     * Holds an empty tab list until the first session state arrives.
     */
    private val uiState = MutableStateFlow(ViewData())

    init {
        viewModelScope.launch {
            // Collection runs until viewModelScope is cancelled, so tabs are rebuilt whenever the
            // customer's state changes.
            session.getLoggedInStates().collect { state ->
                val items = arrayListOf(DashboardItem.MY_PAYSAFE)

                if (featureDecisions.isAccountAndCardEligible(state.customer)) {
                    items += DashboardItem.IBAN
                }
                if (featureDecisions.isMastercardEnabledFor(state.customer)) {
                    items += DashboardItem.MASTERCARD
                }
                if (featureDecisions.isEpinOrGiftcardShopEnabled()) {
                    items += DashboardItem.SHOP
                }

                // Tab requested through the navigation argument, falling back to the first tab
                val newPosition = savedStateHandle
                    .get<DashboardItem>("start_fragment")
                    ?: DashboardItem.getDefault()
                // indexOf returns -1 when the requested tab was not added, for example
                // start_fragment IBAN for a customer who fails the eligibility check. In that case
                // the position is coerced to 0, which is MY_PAYSAFE.
                val positionIndexOf = items.indexOf(newPosition).coerceAtLeast(0)

                uiState.value = ViewData(items, state.customer.lockReason, positionIndexOf)
            }
        }
    }

    fun getUiState(): Flow<ViewData> = uiState
}

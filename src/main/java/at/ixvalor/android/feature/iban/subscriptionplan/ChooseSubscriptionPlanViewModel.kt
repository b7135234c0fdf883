/*
 * Loads subscription plans each time the session's logged-in states flow emits, and publishes the
 * result as a State. One plan can be flagged as recommended when its title equals the
 * "select_plan_args" saved-state value. Two PscError codes map failures to SessionExpired or
 * AccountBlocked. Plan selections arrive on a channel, are tracked and stored in the delivery
 * state, then turned into a navigation route.
 */
package at.ixvalor.android.feature.iban.subscriptionplan

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.core.network.error.PscError
import at.ixvalor.android.feature.iban.CardDeliveryApi
import at.ixvalor.android.feature.iban.IbanDeliveryState
import at.ixvalor.android.feature.iban.IbanOrderNavigation
import at.ixvalor.android.feature.iban.IbanTracker
import at.ixvalor.android.feature.iban.SubscriptionPlanResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

internal class ChooseSubscriptionPlanViewModel(
    private val dataStore: IbanDeliveryState,
    private val api: CardDeliveryApi,
    private val tracker: IbanTracker,
    private val savedStateHandle: SavedStateHandle,
    session: CustomerInMemorySession

) : ViewModel() {

    private val mutableState = MutableStateFlow<State>(State.Idle)
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * A default Channel has no buffer, so a send on actionSender suspends until the consumer loop
     * below takes the action.
     */
    private val actionChannel = Channel<Action>()
    val actionSender: SendChannel<Action> = actionChannel

    /**
     * Also unbuffered, so the send of a route suspends until navigationEvents is collected, and no
     * further action is handled meanwhile. receiveAsFlow hands each route to only one collector.
     */
    private val navigationChannel = Channel<Route>()
    val navigationEvents: Flow<Route> = navigationChannel.receiveAsFlow()

    /**
     * Read from the SavedStateHandle on each access, so every reload uses the current value.
     */
    private val planArgs: String?
        get() = savedStateHandle.get<String>("select_plan_args")

    init {
        viewModelScope.launch {
            // Every emission fires a new API call. collect runs its block to completion before
            // taking the next emission.
            session.getLoggedInStates().collect {
                val apiResult = api.getSubscriptionPlans()

                apiResult.onSuccess {
                    val plans = it.plans.map { SubscriptionPlan.create(it) }
                    val args = planArgs
                    var recommendedPosition: Int? = null
                    // Marks the plan whose title matches the passed argument as recommended
                    args?.let {
                        // With duplicate titles, every matching plan is flagged, and the last
                        // match's indexOf result overwrites recommendedPosition.
                        plans.forEach {
                            if (it.raw.title == args) {
                                it.isRecommended = true
                                recommendedPosition = plans.indexOf(it)
                            }
                        }
                    }
                    // The position stays null when no argument is set or no title matches.
                    mutableState.update { State.ShowPlans(plans, recommendedPosition) }
                }
                apiResult.onFailure {
                    // The code checks run in order, and return@onFailure keeps a matched code from
                    // also producing ShowError.
                    if (matchesCode230310(it)) {
                        mutableState.update { State.SessionExpired }
                        return@onFailure
                    }
                    if (matchesCode230476(it)) {
                        mutableState.update { State.AccountBlocked }
                        return@onFailure
                    }
                    mutableState.value = State.ShowError(it)
                }
            }
        }
        viewModelScope.launch {
            actionChannel.consumeEach { action ->
                when (action) {
                    is Action.PlanSelected -> {
                        // virtualCardsOnly drives both branches here. True tracks the start plan
                        // and routes to checkout, while false tracks the plus plan and routes to
                        // delivery address selection.
                        if (action.plan.virtualCardsOnly) {
                            tracker.trackSelectStartPlan()
                        } else {
                            tracker.trackSelectPlusPlan()
                        }
                        // The plan is saved before the route is sent, so the next screen can read
                        // the selection.
                        dataStore.selectPlan(action.plan)
                        val destination = if (action.plan.virtualCardsOnly) {
                            IbanOrderNavigation.checkoutRoute
                        } else {
                            IbanOrderNavigation.chooseDeliveryAddressRoute
                        }
                        navigationChannel.send(destination)
                    }
                }
            }
        }
    }

    /**
     * Any throwable that is not a PscError never matches.
     */
    private fun matchesCode230476(e: Throwable) = e is PscError && e.codeInt == 230476

    private fun matchesCode230310(e: Throwable) = e is PscError && e.codeInt == 230310

    sealed interface State {
        object Idle : State
        object SessionExpired : State
        object AccountBlocked : State
        /**
         * recommendedPlanPosition is an index into plans, or null when nothing is flagged.
         */
        data class ShowPlans(val plans: List<SubscriptionPlan>, val recommendedPlanPosition: Int?) :
            State

        data class ShowError(val error: Throwable) : State
    }

    sealed interface Action {
        data class PlanSelected(val plan: SubscriptionPlanResponse.Plan) : Action
    }
}

/*
 * Runs the checkout screen for a selected plan. On creation it builds the shown model from the
 * delivery state and starts a loop that consumes intents sent through eventSender, launching each
 * in its own coroutine so that requests can overlap. Ordering builds a request from the same
 * delivery state and calls the checkout service. While that call runs, viewState is Retry, and it
 * returns to Dismiss afterwards. The outcome is mapped to one-shot effects. onAuthenticated
 * re-runs the same order once an outside authentication step reports success.
 */
package at.ixvalor.android.feature.iban.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sca.isScaChallengeError
import app.sca.isScaSetupError
import at.ixvalor.android.core.common.FlagHolder
import at.ixvalor.android.core.common.session.CustomerSession
import at.ixvalor.android.core.network.error.PscError
import at.ixvalor.android.feature.iban.CustomerCallback
import at.ixvalor.android.feature.iban.IbanDeliveryState
import at.ixvalor.android.feature.iban.IbanTracker
import at.ixvalor.android.feature.iban.OrderRequest
import at.ixvalor.android.feature.iban.checkout.CheckoutEffect.CheckoutSuccess
import at.ixvalor.android.feature.iban.checkout.CheckoutEffect.ClearAlert
import at.ixvalor.android.feature.iban.checkout.CheckoutEffect.ErrorEffect
import at.ixvalor.android.feature.iban.checkout.CheckoutEffect.InsufficientFundsOnIbanAccountError
import at.ixvalor.android.feature.iban.checkout.CheckoutEffect.InsufficientFundsOnMypinsAccountError
import at.ixvalor.android.feature.iban.checkout.CheckoutEffect.PinTopUpEffect
import at.ixvalor.android.feature.iban.checkout.CheckoutEffect.PinTopUpSuccess
import at.ixvalor.android.feature.iban.checkout.CheckoutEffect.StrongCustomerAuthenticationChallengeEffect
import at.ixvalor.android.feature.iban.checkout.CheckoutEffect.StrongCustomerAuthenticationSetupEffect
import at.ixvalor.android.feature.iban.checkout.CheckoutIntent.CheckoutRequested
import at.ixvalor.android.feature.iban.checkout.CheckoutIntent.ClearErrorIntent
import at.ixvalor.android.feature.iban.checkout.CheckoutIntent.PinTopUpRequested
import at.ixvalor.android.feature.iban.checkout.CheckoutIntent.PinTopUpResult
import logging.Logger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@Suppress("LoggingSimilarMessage")
internal class CheckoutViewModel(
    private val dataStore: IbanDeliveryState,
    private val ibanCheckOutSuccessHandler: CustomerCallback,
    private val ibanLocalProductState: FlagHolder,
    private val tracker: IbanTracker,
    private val customerSession: CustomerSession,
    private val checkOutService: CheckoutService
) : ViewModel() {

    /**
     * Stays Empty for the whole lifetime if loadPlan cannot build a model, because nothing else
     * writes it.
     */
    private val mutableState = MutableStateFlow<CheckoutState>(CheckoutState.Empty)
    val state = mutableState as Flow<CheckoutState>

    private val mutableViewState = MutableStateFlow<CheckoutEvent>(CheckoutEvent.Dismiss)
    val viewState = mutableViewState as Flow<CheckoutEvent>

    /**
     * Unbuffered channel, so a send on eventSender suspends until the consumer loop takes the
     * intent; the loop only launches work, so it takes the next intent quickly.
     */
    private val eventChannel = Channel<CheckoutIntent>()
    val eventSender = eventChannel as SendChannel<CheckoutIntent>

    /**
     * Each effect reaches one collector once, and with the default rendezvous capacity every send
     * suspends until something collects effects, so a running order waits while the screen is not
     * collecting.
     */
    private val effectChannel = Channel<CheckoutEffect>()
    val effects = effectChannel.receiveAsFlow()

    /**
     * loadPlan runs synchronously before the loop starts, so state already holds the model when
     * the first intent can arrive.
     */
    init {
        loadPlan()
        processEvents()
    }

    /**
     * Despite its name, it only clears the current alert; it is reached through ClearErrorIntent.
     */
    private suspend fun emitLoading() {
        effectChannel.send(ClearAlert)
    }

    private fun processEvents() {
        viewModelScope.launch {
            // Children are launched in the consumer's coroutine, so they are cancelled together
            // with viewModelScope and do not block the loop.
            eventChannel.consumeEach { event ->
                when (event) {
                    is CheckoutRequested -> launch {
                        tracker.trackCheckoutPay()
                        orderPlan(event.action)
                    }
                    is PinTopUpRequested -> launch {
                        pinTopUp()
                    }
                    is PinTopUpResult -> launch {
                        pinTopUpResult(event)
                    }
                    is ClearErrorIntent -> launch {
                        emitLoading()
                    }
                }
            }
        }
    }

    private fun loadPlan() {
        val checkoutModel = CheckoutModel.fromDataStore(dataStore)
        if (checkoutModel == null) {
            Logger.error("Can't create model, plan not selected")
        } else {
            mutableState.value = CheckoutState.Success(checkoutModel)
        }
    }

    /**
     * ClearAlert goes first so an alert from an earlier attempt is gone before the new one starts;
     * every path that passes the request check ends with viewState back at Dismiss.
     */
    private suspend fun orderPlan(checkoutAction: CheckoutAction) {
        effectChannel.send(ClearAlert)
        mutableViewState.value = CheckoutEvent.Retry
        val orderRequest = OrderRequest.createOrderRequest(dataStore)
        if (orderRequest == null) {
            Logger.error("Can't create request, plan not selected")
            mutableViewState.value = CheckoutEvent.Dismiss
        } else {
            // The flag is set before the service call and is not reset on failure, so it stays
            // true even if the order fails.
            ibanLocalProductState.flag.set(true)
            checkOutService.checkout(checkoutAction.url, orderRequest)
                .onSuccess {
                    mutableViewState.value = CheckoutEvent.Dismiss
                    tracker.trackOrderSuccess()
                    // The session customer is passed on as a copy with the bank account marked
                    // active, before CheckoutSuccess is sent.
                    val customer = customerSession.get()
                    ibanCheckOutSuccessHandler.onCustomerChanged(customer.copy(isBankAccountActivated = true))
                    effectChannel.send(CheckoutSuccess)
                }
                .onFailure { error ->
                    mutableViewState.value = CheckoutEvent.Dismiss

                    // First matching branch wins: the two specific PscError codes are checked
                    // before the SCA cases, and any other error becomes a generic ErrorEffect.
                    when {
                        error.isErrorCode230340 -> {
                            tracker.trackInsufficientFunds()
                            effectChannel.send(InsufficientFundsOnMypinsAccountError)
                        }

                        error.isErrorCode230341 -> {
                            effectChannel.send(InsufficientFundsOnIbanAccountError)
                        }

                        error.isScaChallengeError() -> {
                            effectChannel.send(StrongCustomerAuthenticationChallengeEffect(error))
                        }

                        error.isScaSetupError() -> {
                            effectChannel.send(StrongCustomerAuthenticationSetupEffect(error))
                        }

                        else -> effectChannel.send(ErrorEffect(error))
                    }
                }
        }
    }

    /**
     * False for any Throwable that is not a PscError, so non-network failures never match the code
     * checks.
     */
    private val Throwable.isErrorCode230341
        get() = this is PscError && codeInt == 230341

    private val Throwable.isErrorCode230340
        get() = this is PscError && codeInt == 230340

    private suspend fun pinTopUp() {
        effectChannel.send(ClearAlert)
        effectChannel.send(PinTopUpEffect)
    }

    private suspend fun pinTopUpResult(event: PinTopUpResult) {
        effectChannel.send(ClearAlert)
        // A failed top-up only clears the alert and emits no further effect.
        if (!event.pinTopUpSuccess) return

        effectChannel.send(PinTopUpSuccess)
    }

    /**
     * Failure is ignored without touching viewState or sending effects; on success the order is
     * placed again with the action the caller supplies.
     */
    fun onAuthenticated(success: Boolean, checkoutAction: CheckoutAction) {
        if (!success) return

        viewModelScope.launch {
            orderPlan(checkoutAction)
        }
    }
}

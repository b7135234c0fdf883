/*
 * Drives the screen shown after a pin purchase by polling the order until it settles, then
 * exposing the result as state and one-off events. On every logged-in state emitted by the
 * session, pollOrderStatus fetches the order repeatedly, refreshes the shown amount and, once the
 * status is final, applyOrderStatus sets the pin, top-up flag or a polling error. Auto top-up
 * errors from polling and failures from onTopUp are both mapped through toErrorEvent and sent on a
 * buffered channel read as eventFlow. All state lives in one MutableStateFlow changed only through
 * update copies.
 */
package at.ixvalor.android.feature.pinshop

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources2.ResourceIds
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.core.network.error.PscError
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SuccessViewModel(
    private val api: PinShopApi,
    session: CustomerInMemorySession,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read from saved state on each access rather than cached, so it follows whatever Args are
     * stored under "key_args".
     */
    private val orderId: String
        get() = savedStateHandle.get<SuccessFragment.Args>("key_args")!!.orderId

    /**
     * Polling starts as true, so the screen shows progress until a poll ends in a result or error.
     */
    private val viewState = MutableStateFlow(ViewState(autoTopUp = savedStateHandle.get<SuccessFragment.Args>("key_args")!!.autoTopUp))
    private val events = Channel<Event>(Channel.BUFFERED)

    val state: Flow<ViewState> = viewState
    val eventFlow: Flow<Event> = events.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Each emission runs a fresh poll of the same order, so the status is checked again
            // whenever this flow emits.
            session.getLoggedInStates().collect {
                pollOrderStatus(orderId)
            }
        }
    }

    // Polls until the order leaves NOT_READY_YET; a null result from the timeout block means it ran out of time.
    private suspend fun pollOrderStatus(orderId: String) {
        // With a 60 s limit and 5 s pauses, fetches can start at 0, 5 and so on up to 55 s at
        // most, so at most 12 fetches happen. A break inside the block returns Unit, which is not
        // null, so a failed fetch never also sets the timeout error.
        val didTimeout = withTimeoutOrNull(POLLING_TIMEOUT_MS) {
            var order = api.fetchOrder(orderId).getOrNull()

            while (true) {
                // A failed fetch on any attempt, first or later, ends polling with GeneralError
                // instead of retrying.
                if (order == null) {
                    setGeneralError()
                    break
                }

                // The amount is refreshed on every fetch, even while the order is still
                // NOT_READY_YET.
                viewState.update {
                    it.copy(
                        amount = TextResource.PriceTextResource(order.amount, order.currency)
                    )
                }

                if (order.status != PinShopApi.Order.Status.NOT_READY_YET) {
                    applyOrderStatus(order)
                    break
                }

                delay(POLLING_INTERVAL_MS)
                order = api.fetchOrder(orderId).getOrNull()
            }
        }

        if (didTimeout == null) {
            setPollingTimeout()
        }
    }

    private fun setPollingTimeout() = viewState.update {
        it.copy(polling = false, pollingError = PollingError.PollingTimeout)
    }

    private fun setGeneralError() = viewState.update {
        it.copy(polling = false, pollingError = PollingError.GeneralError)
    }

    private suspend fun applyOrderStatus(order: PinShopApi.Order) {
        when (order.status) {
            // AUTO_TOPUP_FAILED still counts as a completed order: the pin is shown and
            // topUpSuccess stays false. Any error codes are reported below through an event.
            PinShopApi.Order.Status.SUCCESS,
            PinShopApi.Order.Status.AUTO_TOPUP_SUCCESS,
            PinShopApi.Order.Status.AUTO_TOPUP_FAILED -> {
                viewState.update {
                    it.copy(
                        polling = false,
                        pin = order.pin?.let { pin -> TextResource.SimpleTextResource(pin) },
                        topUpSuccess = order.status == PinShopApi.Order.Status.AUTO_TOPUP_SUCCESS
                    )
                }
            }
            PinShopApi.Order.Status.PAYMENT_CHARGEBACK -> {
                viewState.update { it.copy(polling = false, pollingError = PollingError.PaymentChargeback) }
            }
            PinShopApi.Order.Status.PAYMENT_FAILED -> {
                viewState.update { it.copy(polling = false, pollingError = PollingError.PaymentFailed) }
            }
            else -> {
                viewState.update { it.copy(polling = false, pollingError = PollingError.GeneralError) }
            }
        }

        // The Channel is buffered, so this send does not wait for the UI to collect eventFlow;
        // the event is delivered once collection resumes. The state update above is already applied by then.
        order.autoTopUpErrors?.let { errorCode ->
            events.send(errorCode.error.toErrorEvent())
        }
    }

    // Maps an error code to the string resource named "error_<code>".
    private fun String.toErrorEvent(): Event {
        // For example, code "ABC" gives "error_abc". The fallback id is passed along with the
        // name.
        val resourceName = "error_${lowercase()}"

        val textResource = TextResource.ResourceNameTextResource(resourceName, ResourceIds.fallbackErrorMessage)

        return if (PinShopApi.Order.TopUpError(this).isLimitReached()) {
            Event.ShowUpgradeInfo(textResource)
        } else {
            Event.ShowTopUpError(textResource)
        }
    }

    /**
     * The flag is cleared on both outcomes. A failure sends an event instead of changing
     * pollingError.
     */
    fun onTopUp(): Job = viewModelScope.launch {
        viewState.update { it.copy(topUpInProgress = true) }

        api.topUpOrder(orderId).onSuccess {
            viewState.update { it.copy(topUpInProgress = false, topUpSuccess = true) }
        }.onFailure { error ->
            viewState.update { it.copy(topUpInProgress = false) }

            // Only limit-reached codes come back from toAutoTopUpError. Every other failure,
            // including a non-PscError, becomes a ShowTopUpError with the throwable's own error
            // text.
            val event = error
                .toAutoTopUpError()
                ?.toErrorEvent()
                ?: Event.ShowTopUpError(error.toErrorText())

            events.send(event)
        }
    }

    /**
     * Yields null if the throwable is not a PscError, has no code, or the code is not
     * limit-reached.
     */
    private fun Throwable.toAutoTopUpError() =
        (this as? PscError)?.code?.let {
            PinShopApi.Order.TopUpError(it).takeIf { e -> e.isLimitReached() }?.error
        }

    data class ViewState(
        val autoTopUp: Boolean,
        val polling: Boolean = true,
        val amount: TextResource = TextResource.SimpleTextResource("\u2014-.\u2014-"),
        val pin: TextResource? = null,
        val pollingError: PollingError? = null,
        val topUpInProgress: Boolean = false,
        val topUpSuccess: Boolean = false,
    )

    sealed interface Event {
        data class ShowTopUpError(val messageTextResource: TextResource) : Event
        data class ShowUpgradeInfo(val messageTextResource: TextResource) : Event
    }

    sealed interface PollingError {
        data object PollingTimeout : PollingError
        data object GeneralError : PollingError
        data object PaymentChargeback : PollingError
        data object PaymentFailed : PollingError
    }

    companion object {
        private const val POLLING_TIMEOUT_MS: Long = 60 * 1000
        private const val POLLING_INTERVAL_MS: Long = 5 * 1000
    }
}

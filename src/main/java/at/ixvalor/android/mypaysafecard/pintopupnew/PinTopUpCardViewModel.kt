/*
 * Drives a screen where the user enters a PIN, checks the card's balance and tops up with it. The
 * UI state lives in one MutableStateFlow that the setters and both launch methods rewrite by copy.
 * One-off outcomes go through a rendezvous channel exposed as a flow, so each event reaches one
 * collector and a send suspends until it is received. A balance check fetches a session id, loads
 * the card, sends one balance event and reports to the tracker. A top-up reports to the tracker
 * first, then sends the request and maps error codes to specific events.
 */
package at.ixvalor.android.mypaysafecard.pintopupnew

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RemoteConfigCache
import app.inputformat.CardNumberValidator
import app.inputformat.VerificationCallback
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.fraudassessment.SessionIdSource
import at.ixvalor.android.core.network.error.PscError
import at.ixvalor.android.pintopup.balancecheck.Card
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PinTopUpCardViewModel(
    private val tracker: VerificationCallback,
    private val pscSessionIdRequester: SessionIdSource,
    private val api: PinCardApi,
    private val topUpApi: TopUpRestApi,
    private val ioDispatcher: CoroutineDispatcher,
    private val configService: RemoteConfigCache
) : ViewModel() {

    /**
     * Exposed read-only through uiStateFlow; every change goes through update with copy, so
     * concurrent writers keep each other's fields.
     */
    private val uiState: MutableStateFlow<State> = MutableStateFlow(State())
    val uiStateFlow: Flow<State> = uiState

    /**
     * Created with no capacity, so each send in the launch methods suspends the coroutine until
     * the screen collects the event.
     */
    private val eventChannel: Channel<UiEvent> = Channel()
    val eventFlow: Flow<UiEvent> = eventChannel.receiveAsFlow()

    init {
        // Read once at construction: top-up is visible if either remote flag is set, and later
        // flag changes are not picked up.
        uiState.update { uiState ->
            uiState.copy(isTopUpVisible = configService.getFlag("MYPINS_ENABLED") ||
                    configService.getFlag("PINVENTORY_ENABLED")
            )
        }
    }

    /**
     * Order matters: a card that passes both the full-funds and the no-funds checks yields
     * ShowFullFundsAvailable. Any other card shows its available balance with its currency code.
     */
    private fun mapCardToAction(card: Card) = when {
        card.isFullFundsAvailable() -> UiEvent.ShowFullFundsAvailable
        card.isNoFundsRemaining() -> UiEvent.ShowNoFundsRemaining
        else -> UiEvent.ShowBalance(
            TextResource.PriceTextResource(
                card.availableBalance,
                card.currencyCode
            )
        )
    }

    sealed interface UiEvent {
        data class ShowBalance(val balance: TextResource) : UiEvent
        object ShowNoFundsRemaining : UiEvent
        object ShowFullFundsAvailable : UiEvent
        object TopUpSuccess : UiEvent
        object ShowClientKeyInvalid : UiEvent
        data class ShowError(val error: Throwable) : UiEvent
        object ShowTopUpLimitExceeded : UiEvent
        object ShowPinNotAccepted : UiEvent
        object ShowCivilNumberMismatch : UiEvent
    }

    data class State(
        val isCheckBalanceInProgress: Boolean = false,
        val isTopUpInProgress: Boolean = false,
        val isTopUpVisible: Boolean = false,
        val isClientApplicationKeyNotValid: Boolean = false,
        val pin: String = ""
    ) {
        /**
         * Recomputed from pin on every read rather than stored, so it always matches the pin in
         * that copy.
         */
        val isPinValid: Boolean
            get() = CardNumberValidator.isValid(pin)
    }

    private fun isCardUnavailableError(e: Throwable): Boolean =
        e is PscError && e.codeInt == 20008

    private fun isInvalidPinError(e: Throwable): Boolean = e is PscError && e.codeInt == 20006

    private fun isCivilNumberMismatchError(e: Throwable): Boolean = e is PscError && e.codeInt == 26226

    private fun isTopUpLimitErrorOf(e: Throwable): Boolean = e is PscError && e.codeInt == 26225

    private fun isClientKeyInvalidErrorOf(e: Throwable): Boolean = e is PscError && e.codeInt == 20004

    /**
     * Any of the four listed codes counts as the same not-accepted case.
     */
    private fun isPinNotAcceptedErrorOf(e: Throwable): Boolean =
        e is PscError && listOf(3040, 3048, 3047, 3052).contains(e.codeInt)

    /**
     * Errors from the session id fetch or the lookup reach the caller as exceptions. Only the
     * unavailable-card code is turned into a card.
     */
    private suspend fun checkBalance(pin: String): Card {
        val sessionId = pscSessionIdRequester.fetchSessionId()
        val card = api.fetchCardByPin(pin, sessionId)
            .recover { throwable ->
                // A 20008 error is reported as a card whose full balance is still available
                if (isCardUnavailableError(throwable)) {
                    Card(Card.FULL_BALANCE_AVAILABLE, "")
                } else {
                    // Throwing inside recover (not recoverCatching) escapes the Result chain, so
                    // the caller's runCatching receives the original error.
                    throw throwable
                }
            }
            .getOrThrow()
        return card
    }

    fun setPin(pin: String) = uiState.update { uiState ->
        uiState.copy(pin = pin)
    }

    /**
     * The pin is written here before the coroutine starts, and launchBalanceCheck writes the same
     * pin again together with the progress flag.
     */
    fun setPinAndCheckBalance(pin: String) {
        uiState.update { uiState ->
            uiState.copy(pin = pin)
        }

        launchBalanceCheck(pin)
    }

    /**
     * Each call starts an independent coroutine; a check that is already running is not cancelled.
     */
    fun launchBalanceCheck(pin: String) = viewModelScope.launch {
        uiState.update { uiState ->
            uiState.copy(
                isCheckBalanceInProgress = true,
                pin = pin
            )
        }
        runCatching {
            checkBalance(pin)
        }.onSuccess { card ->
            uiState.update { uiState ->
                uiState.copy(isCheckBalanceInProgress = false)
            }
            // The event is sent before tracker.onStart, and send suspends until the event is
            // collected, so tracking waits for the screen.
            eventChannel.send(mapCardToAction(card))
            tracker.onStart()
        }.onFailure { e ->
            uiState.update { uiState ->
                uiState.copy(
                    isCheckBalanceInProgress = false,
                    isClientApplicationKeyNotValid = isInvalidPinError(e)
                )
            }
            // For the invalid-pin code, the state flag set above is the only signal; every other
            // failure is sent as a generic error event.
            if (!isInvalidPinError(e)) {
                eventChannel.send(UiEvent.ShowError(e))
            }
            tracker.onError(e)
        }
    }

    fun launchTopUp(pin: String, oneTimeCivilNumberMismatchAccepted:Boolean? = null) = viewModelScope.launch {
        uiState.update { uiState ->
            uiState.copy(
                isTopUpInProgress = true,
                pin = pin
            )
        }

        // The tracker is notified before the request is made, so onSuccess is reported even when
        // the top-up later fails.
        tracker.onSuccess()
        val sessionId = pscSessionIdRequester.fetchSessionId()
        // oneTimeCivilNumberMismatchAccepted defaults to null and is passed into the request
        // unchanged.
        val request = TopUpRestApi.TopUpRequest(pin, oneTimeCivilNumberMismatchAccepted)
        topUpApi.loadTopUp(request, sessionId).onSuccess {
            uiState.update { uiState ->
                uiState.copy(isTopUpInProgress = false)
            }
            eventChannel.send(UiEvent.TopUpSuccess)
        }.onFailure {
            tracker.onError(it)
            // Both progress flags are cleared here, not only the top-up flag.
            uiState.update { uiState ->
                uiState.copy(
                    isCheckBalanceInProgress = false,
                    isTopUpInProgress = false,
                    isClientApplicationKeyNotValid = isInvalidPinError(it)
                )
            }
            // Checks run in a fixed order: client-key code, then the invalid-pin code (which sends
            // nothing), then not-accepted, limit, civil-number mismatch, else a generic error. For
            // example, code 3047 yields ShowPinNotAccepted, while 20006 only sets the state flag.
            if (isClientKeyInvalidErrorOf(it)) {
                eventChannel.send(UiEvent.ShowClientKeyInvalid)
            } else {
                if (!isInvalidPinError(it)) {
                    if (isPinNotAcceptedErrorOf(it)) {
                        eventChannel.send(UiEvent.ShowPinNotAccepted)
                    } else {
                        if (isTopUpLimitErrorOf(it)) {
                            eventChannel.send(UiEvent.ShowTopUpLimitExceeded)
                        } else {
                            if (isCivilNumberMismatchError(it)) {
                                eventChannel.send(UiEvent.ShowCivilNumberMismatch)
                            } else {
                                eventChannel.send(UiEvent.ShowError(it))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only reports cancellation to the tracker; running coroutines end with viewModelScope when
     * the ViewModel is cleared.
     */
    fun onScreenClosed() {
        tracker.onCancel()
    }
}

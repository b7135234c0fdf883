/*
 * Runs a two-step card PIN change: digits go into a private buffer, and when four are in, the
 * current step decides what happens. In ENTER_PIN the PIN is sent for validation; on success it is
 * kept as firstPin and the step becomes CONFIRM_PIN. In CONFIRM_PIN a mismatch resets to the first
 * step with an error, and a match submits the change. The screen observes State for step, dot
 * count, error and loading; one-time outcomes arrive through the events channel, and
 * onAuthenticationResult lets it resubmit after strong customer authentication.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.changepin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.PinValidation
import app.resources2.ResourceIds
import app.sca.StrongCustomerAuthenticationChallengeData
import app.sca.StrongCustomerAuthenticationSetupData
import app.sca.isScaChallengeError
import app.sca.isScaSetupError
import app.sca.toScaChallengeData
import app.sca.toScaSetupData
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsEvents
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ChangeCardPinViewModel(
    private val changeCardPinService: ChangeCardPinRepository,
    private val tracker: CardDetailsEvents,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _state = MutableStateFlow(State())
    val state: Flow<State> = _state

    /**
     * Rendezvous channel: send suspends until a collector takes the event, and each event reaches
     * only one collector.
     */
    private val _events = Channel<ChangePinEvent>()
    val events = _events.receiveAsFlow()

    /**
     * Construction throws if the saved state lacks card_id.
     */
    val cardId: String = savedStateHandle.get<String>("card_id")!!

    private var pin = ""
    /**
     * Set only after the server accepts the first entry, and compared against the second entry.
     */
    private var firstPin: String?= null

    data class State (
        val step: ChangePinStep = ChangePinStep.ENTER_PIN,
        val displayedPinLength: Int = 0,
        val error: TextResource? = null,
        val isLoading: Boolean = false
    )

    sealed interface ChangePinEvent {
        object PinChanged: ChangePinEvent
        data class NavigateToErrorScreen(val error: Throwable): ChangePinEvent
        object AuthenticationFailed: ChangePinEvent
        data class StrongCustomerAuthenticationChallengeRequired(private val error: Throwable): ChangePinEvent {
            val challengeData: StrongCustomerAuthenticationChallengeData get() = error.toScaChallengeData()
        }
        data class StrongCustomerAuthenticationSetupRequired(private val error: Throwable): ChangePinEvent {
            val setupData: StrongCustomerAuthenticationSetupData get() = error.toScaSetupData()
        }
    }

    enum class ChangePinStep {
        ENTER_PIN,
        CONFIRM_PIN
    }

    fun clearPin() {
        pin = ""
        onPinUpdated()
    }

    fun deleteLastDigit() {
        if (pin.isEmpty()) {
            return
        }
        pin = pin.substring(0, pin.length - 1)
        onPinUpdated()
    }

    /**
     * Input is capped at four characters. For example, pressing 7 on "123" gives "1237", and
     * onPinUpdated then acts on the completed PIN.
     */
    fun addDigit(key: Int) {
        if (pin.length >= 4) {
            return
        }
        pin += key
        onPinUpdated()
    }

    /**
     * A successful result resubmits the buffered pin. changePin never clears it, so the same
     * confirmed digits are sent again.
     */
    fun onAuthenticationResult(success: Boolean) {
        if (success) {
            changePin()
        }
        else {
            viewModelScope.launch {
                _events.send(ChangePinEvent.AuthenticationFailed)
            }
        }
    }

    private fun onPinUpdated() {
        // Any edit clears a previous error and the loading flag before the length check.
        _state.update { it.copy(displayedPinLength = pin.length, error = null, isLoading = false) }

        if (pin.length != 4) {
            return
        }

        when (_state.value.step) {
            ChangePinStep.ENTER_PIN -> {
                onEnterPinComplete()
            }
            ChangePinStep.CONFIRM_PIN -> {
                confirmPin()
            }
        }
    }

    private fun onEnterPinComplete() {
        validatePin()
    }

    private fun confirmPin() {
        // Confirmation does not match the first entry: start over
        if (pin != firstPin) {
            pin = ""
            firstPin = null
            _state.update { it.copy(
                step = ChangePinStep.ENTER_PIN,
                displayedPinLength = 0,
                error = TextResource.IdTextResource(ResourceIds.pin_mismatch)
            )}
            return
        }

        changePin()
    }

    private fun validatePin() = viewModelScope.launch {
        // The PIN is captured before the suspending request so that firstPin stores exactly what
        // was validated.
        val submittedPin = pin
        _state.update { it.copy(isLoading = true) }

        changeCardPinService.submitChangePin(
            request = PinValidation.PinValidationRequest(submittedPin)
        ).onSuccess {
            firstPin = submittedPin
            _state.update { it.copy(step = ChangePinStep.CONFIRM_PIN) }
        }.onFailure { error ->
            _state.update { it.copy(step = ChangePinStep.ENTER_PIN, error = error.toErrorText()) }
        }

        // Cleared on both success and failure, so the confirmation step, or a retry, starts from
        // an empty entry.
        pin = ""
        _state.update { it.copy(displayedPinLength = 0, isLoading = false) }
    }

    private fun changePin(): Job = viewModelScope.launch {
        // The PIN being sent is the current buffer, which equals firstPin when this is reached
        // from confirmPin.
        _state.update { it.copy(isLoading = true) }

        changeCardPinService.changePin(
            cardId = cardId,
            pin = pin
        ).onSuccess {
            tracker.onChangePinSuccess()
            _events.send(ChangePinEvent.PinChanged)
        }.onFailure { error ->
            when {
                error.isScaChallengeError() -> {
                    _events.send(ChangePinEvent.StrongCustomerAuthenticationChallengeRequired(error))
                }
                error.isScaSetupError() -> {
                    _events.send(ChangePinEvent.StrongCustomerAuthenticationSetupRequired(error))
                }
                else -> {
                    tracker.onChangePinFailed()
                    _events.send(ChangePinEvent.NavigateToErrorScreen(error))
                }
            }
        }

        // Because send suspends, loading stays true until the screen has received the event.
        _state.update { it.copy(isLoading = false) }
    }
}

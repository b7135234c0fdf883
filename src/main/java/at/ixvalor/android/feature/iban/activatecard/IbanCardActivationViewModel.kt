/*
 * Runs card activation through ActivateCardApi, reporting progress as a StateFlow and outcomes as
 * one-shot events. Each attempt sets the state to loading, maps the call result to an event,
 * returns to idle and then sends the event. When the server asks for an SCA challenge or setup,
 * the entered code is kept in SavedStateHandle so retryPendingActivation can resend it.
 */
package at.ixvalor.android.feature.iban.activatecard

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sca.StrongCustomerAuthenticationChallengeData
import app.sca.StrongCustomerAuthenticationSetupData
import app.sca.isScaChallengeError
import app.sca.isScaSetupError
import app.sca.toScaChallengeData
import app.sca.toScaSetupData
import app.storage.PushTokenStore
import at.ixvalor.android.core.network.error.PscError
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class IbanCardActivationViewModel(
    private val api: ActivateCardApi,
    private val savedStateHandle: SavedStateHandle,
    private val deviceStorage: PushTokenStore,
) : ViewModel() {

    private val mutableState = MutableStateFlow<ViewState>(ViewState.IdleState)
    val state: StateFlow<ViewState> = mutableState

    /**
     * This is a rendezvous channel: send suspends until a collector receives, and receiveAsFlow
     * hands each event to only one collector, so outcomes are not replayed the way state is.
     */
    private val eventChannel = Channel<ActivationEvent>()
    val events: Flow<ActivationEvent> = eventChannel.receiveAsFlow()

    private fun performActivateCard(activationCode: String): Job =
        viewModelScope.launch {
            mutableState.update { ViewState.LoadingState }

            val devicePublicId = deviceStorage.token
            // The card id comes from the navigation argument, and the !! throws inside the
            // coroutine if that argument is missing.
            val cardId: String = savedStateHandle["key_argument_card_id"]!!
            val request = ActivateCardApi.ActivateCardRequest(lastDigits = activationCode)
            val result = api.updateCardStatus(
                request = request,
                devicePublicId = devicePublicId,
                cardId = cardId,
            )
            val error = result.exceptionOrNull()
            // The first matching branch wins, so a PscError with that code is never treated as an
            // SCA case, and anything unmatched becomes a generic Error.
            val event = when {
                error == null -> {
                    ActivationEvent.ActivatedEvent
                }
                // Backend error code mapped to InvalidCodeEvent
                error is PscError && error.codeInt == 230370 -> ActivationEvent.InvalidCodeEvent
                error.isScaChallengeError() -> ActivationEvent.StrongCustomerAuthenticationChallengeRequired(error)
                error.isScaSetupError() -> ActivationEvent.StrongCustomerAuthenticationSetupRequired(error)
                else -> ActivationEvent.Error(error)
            }

            if (event is ActivationEvent.StrongCustomerAuthenticationChallengeRequired ||
                event is ActivationEvent.StrongCustomerAuthenticationSetupRequired
            ) {
                // The code is stored under a fixed key, so a newer pending attempt overwrites an
                // older one. Because PendingAuthentication is Parcelable, it survives process
                // recreation.
                savedStateHandle["key_pending_activation"] = PendingAuthentication(activationCode)
            }

            // The state returns to idle before the send, so waiting for a collector doesn't leave
            // the screen stuck in loading.
            mutableState.update { ViewState.IdleState }
            eventChannel.send(event)
        }

    fun activate(activationCode: String) {
        performActivateCard(activationCode)
    }

    /**
     * On failure the pending code stays stored. On success it is removed before retrying, so each
     * stored code triggers only one retry unless SCA is requested again.
     */
    fun retryPendingActivation(success: Boolean) {
        if (!success) return
        val pendingAuth = savedStateHandle.remove<PendingAuthentication>("key_pending_activation")
        if (pendingAuth != null) {
            performActivateCard(pendingAuth.activationCode)
        }
    }

    @Keep
    @Parcelize
    data class PendingAuthentication(
        val activationCode: String,
    ) : Parcelable

    sealed interface ViewState {
        object LoadingState : ViewState
        object IdleState : ViewState
    }

    sealed interface ActivationEvent {
        object ActivatedEvent : ActivationEvent
        object InvalidCodeEvent : ActivationEvent
        data class Error(val error: Throwable) : ActivationEvent
        data class StrongCustomerAuthenticationChallengeRequired(val error: Throwable) : ActivationEvent {
            val challengeData: StrongCustomerAuthenticationChallengeData get() = error.toScaChallengeData()
        }
        data class StrongCustomerAuthenticationSetupRequired(val error: Throwable) : ActivationEvent {
            val setupData: StrongCustomerAuthenticationSetupData get() = error.toScaSetupData()
        }
    }
}

/*
 * Loads the PIN of one card and shows it for a fixed time. The PIN is fetched from
 * PinDetailsSource when the session emits a logged-in state, unless an authentication result is
 * still pending, or after a successful authentication. A success puts the PIN into formData and
 * runs a countdown. A failure becomes a one-off event on events: a strong customer authentication
 * challenge, a setup, or a plain error.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.viewpin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.Duration
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.sca.StrongCustomerAuthenticationChallengeData
import app.sca.StrongCustomerAuthenticationSetupData
import app.sca.isScaChallengeError
import app.sca.isScaSetupError
import app.sca.toScaChallengeData
import app.sca.toScaSetupData

/**
 * authenticationResultPending and cardId come through ViewModelFactory; when the flag is true,
 * nothing is fetched until onAuthenticationSuccessful(true) is called.
 */
internal class DebitCardViewPinViewModel @AssistedInject constructor(
    @Assisted authenticationResultPending: Boolean,
    @Assisted private val cardId: String,
    session: CustomerInMemorySession,
    private val viewPinService: PinDetailsSource,
) : ViewModel() {


    /**
     * Screen state; pin stays empty and isLoading stays true until the first successful fetch.
     */
    data class FormData(
        val isLoading: Boolean,
        val pin: String,
        val countdownTimeLeftSeconds: Long,
    ) {
        companion object {
            fun initial(): FormData = FormData(
                isLoading = true,
                pin = "",
                countdownTimeLeftSeconds = countdownDuration.toSeconds(),
            )
        }
    }

    /**
     * One-off signals for the screen, delivered through eventChannel rather than kept in formData.
     */
    sealed interface ViewPinEvent {
        data class StartProgressAnimation(val durationMillis: Long) : ViewPinEvent
        object CountdownFinished : ViewPinEvent
        data class InitCallError(val error: Throwable) : ViewPinEvent
        data class StrongCustomerAuthenticationChallengeRequired(val error: Throwable) : ViewPinEvent {
            /**
             * Built from error on each read, not stored in the event.
             */
            val challengeData: StrongCustomerAuthenticationChallengeData
                get() {
                    return error.toScaChallengeData()
                }
        }

        data class StrongCustomerAuthenticationSetupRequired(val error: Throwable) : ViewPinEvent {
            val setupData: StrongCustomerAuthenticationSetupData
                get() = error.toScaSetupData()
        }
    }

    /**
     * Single source of screen state, updated by viewPinDetails and once per second by startTimer.
     */
    private val formDataState = MutableStateFlow(FormData.initial())
    val formData: Flow<FormData> = formDataState

    /**
     * With no buffer, send suspends until the screen receives the event, while trySend hands it
     * over only if a receiver is already waiting.
     */
    private val eventChannel = Channel<ViewPinEvent>(Channel.RENDEZVOUS)
    val events: Flow<ViewPinEvent> = eventChannel.receiveAsFlow()

    init {
        if (!authenticationResultPending) {
            viewModelScope.launch {
                // Each logged-in emission triggers a fetch, and the collector finishes that fetch,
                // including its whole countdown, before it handles the next emission.
                session.getLoggedInStates().collect {
                    viewPinDetails()
                }
            }
        }
    }

    /**
     * Starts the visual timer, which takes [countdownDuration] to count down. Every second that passes, the
     * countdown value within the data class gets updated, to trigger a new UI render. An event is emitted once
     * the countdown finished.
     */
    private suspend fun startTimer() {
        eventChannel.trySend(ViewPinEvent.StartProgressAnimation(countdownDuration.toMillis()))
        var timeLeftInSeconds = countdownDuration.toSeconds()

        // Example with 5000 ms: after each one-second delay the state shows 4, 3, 2, 1 and finally
        // 0, and the loop ends after five passes.
        while (timeLeftInSeconds > 0) {
            delay(MillisecondsPerSecond)
            // Update the time left every second
            formDataState.update { it.copy(countdownTimeLeftSeconds = timeLeftInSeconds - 1) }
            timeLeftInSeconds--
        }

        eventChannel.trySend(ViewPinEvent.CountdownFinished)
    }

    @AssistedFactory
    internal interface ViewModelFactory {
        fun create(authenticationResultPending: Boolean, cardId: String): DebitCardViewPinViewModel
    }

    companion object {
        // how long the PIN is shown before the countdown finishes
        val countdownDuration: Duration = Duration.ofMillis(5000L)
        private const val MillisecondsPerSecond = 1000L
    }

    /**
     * Requests the PIN details; called from [onAuthenticationSuccessful] and from the
     * session collection started in init.
     */
    private suspend fun viewPinDetails() {
        // getPinDetails returns a Result; the success branch suspends in startTimer, so this call
        // returns only after the countdown ends.
        viewPinService.getPinDetails(cardId).fold(
            onSuccess = { pinDetails ->
                formDataState.update { it.copy(isLoading = false, pin = pinDetails.pin) }
                startTimer()
            },
            onFailure = { error ->
                val event = when {
                    // The challenge check runs first, so an error that matches both checks becomes
                    // a challenge event.
                    error.isScaChallengeError() -> ViewPinEvent.StrongCustomerAuthenticationChallengeRequired(error)
                    error.isScaSetupError() -> ViewPinEvent.StrongCustomerAuthenticationSetupRequired(error)
                    else -> ViewPinEvent.InitCallError(error)
                }
                eventChannel.send(event)
            },
        )
    }

    fun onAuthenticationSuccessful(success: Boolean) {
        // A failed authentication leaves the state unchanged and sends no event.
        if (!success) return

        viewModelScope.launch {
            viewPinDetails()
        }
    }
}

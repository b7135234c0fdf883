/*
 * Loads the IBAN account details once, when the view model is created, and exposes them as screen
 * state plus one-off events. The init coroutine calls the API; on success it fills the three texts
 * and clears loading, and on failure it clears loading and sends an error event.
 */
package at.ixvalor.android.feature.iban.accountdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.format.TextResource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel for Iban flow. Used to fetch and read the IBAN account details.
 */
class IbanAccountDetailsViewModel(private val api: AccountDetailsApi) : ViewModel() {

    private val mutableState = MutableStateFlow(State())
    val state: Flow<State> = mutableState

    /**
     * Buffered so an error sent from init is kept until the screen collects, and receiveAsFlow
     * hands each event to one collector only.
     */
    private val events = Channel<UiEvent>(Channel.BUFFERED)
    val eventFlow: Flow<UiEvent> = events.receiveAsFlow()

    init {
        viewModelScope.launch {
            val result = api.fetchAccountDetails()
            result.onSuccess { response ->
                mutableState.update {
                    it.copy(
                        loading = false,
                        iban = TextResource.IbanTextResource(response.iban),
                        bic = TextResource.SimpleTextResource(response.bic),
                        beneficiary = TextResource.SimpleTextResource(response.accountName),
                    )
                }
            }
            result.onFailure {
                // On failure the texts keep their DEFAULT placeholders.
                mutableState.update { it.copy(loading = false) }
                events.trySend(UiEvent.InitCallError(it))
            }
        }
    }

    /**
     * Defaults describe the not-yet-loaded screen.
     */
    data class State(
        val loading: Boolean = true,
        val iban: TextResource = TextResource.IdTextResource.DEFAULT,
        val bic: TextResource = TextResource.IdTextResource.DEFAULT,
        val beneficiary: TextResource = TextResource.IdTextResource.DEFAULT
    )

    sealed interface UiEvent {
        data class InitCallError(val error: Throwable) : UiEvent
    }
}

/*
 * Drives the screen for reordering a terminated debit card. Physical cards first fetch a delivery
 * address and emit a navigation event carrying it. The screen then calls onDeliveryAddressSelected
 * to renew the card with the chosen address. Virtual and unknown cards are renewed right away with
 * no address. Every renewal goes through renewCard, which clears isLoading and sets either
 * isCardRenewed or error.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.reportissue

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.feature.iban.CardDeliveryAddress
import at.ixvalor.android.feature.iban.CardDeliveryApi
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CardTerminatedStatusViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val debitCardsDetailsService: DebitCardsDetailsService,
    private val orderApi: CardDeliveryApi,
) : ViewModel() {

    private val _state = MutableStateFlow(ViewState())
    val state: Flow<ViewState> = _state

    /**
     * With a rendezvous channel, send suspends until a collector receives the event, so an event
     * emitted with no collector is held rather than buffered or replayed.
     */
    private val _events = Channel<Event>(capacity = Channel.RENDEZVOUS)
    val events: Flow<Event> = _events.receiveAsFlow()

    fun orderNewCard(): Job = viewModelScope.launch {
        _state.update { it.copy(isLoading = true) }

        // For virtual or unknown cards, return@launch ends the coroutine once renewCard finishes,
        // so the result handling below is skipped.
        val result = when (args().cardType) {
            DebitCardsDetailsService.CardsResponse.CardType.PHYSICAL -> orderApi.getCardDeliveryAddress()
            DebitCardsDetailsService.CardsResponse.CardType.VIRTUAL,
            DebitCardsDetailsService.CardsResponse.CardType.UNKNOWN -> return@launch renewCard(args().cardId)
        }

        result.onSuccess {
            _state.update { it.copy(isLoading = false) }
            // Loading is cleared before send because send suspends until the event is collected.
            _events.send(Event.NavigateToChooseDeliveryAddress(OrderCardDeliveryAddressFragment.Args(it)))
        }
        result.onFailure {
            _state.update { it.copy(isLoading = false, error = true) }
        }
    }

    fun onDeliveryAddressSelected(address: CardDeliveryAddress): Job = viewModelScope.launch {
        _state.update { it.copy(isLoading = true) }
        val cardId = args().cardId
        renewCard(cardId, address)
    }

    /**
     * The address is null on the virtual and unknown path.
     */
    private suspend fun renewCard(cardId: String, cardDeliveryAddress: CardDeliveryAddress? = null) {
        debitCardsDetailsService.renewCard(
            cardId = cardId,
            cardDeliveryAddress = cardDeliveryAddress
        ).onSuccess {
            _state.update { it.copy(isLoading = false, isCardRenewed = true) }
        }.onFailure {
            _state.update { it.copy(isLoading = false, error = true) }
        }
    }

    data class ViewState(
        val isLoading: Boolean = false,
        val isCardRenewed: Boolean = false,
        val error: Boolean = false
    )

    interface Event {
        data class NavigateToChooseDeliveryAddress(val args: OrderCardDeliveryAddressFragment.Args) : Event
    }

    /**
     * The !! throws unless the arguments were stored under CARD_INFO, and they are read again on
     * each call.
     */
    private fun args() = savedStateHandle.get<CardTerminatedStatusFragment.Args>(CARD_INFO)!!

    companion object {
        private const val CARD_INFO = "card_info"
    }
}

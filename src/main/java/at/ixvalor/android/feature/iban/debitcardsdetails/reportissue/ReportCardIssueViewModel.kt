/*
 * Turns the user's choice of card problem into a navigation event toward the termination screen.
 * The card id and type come from args that are read from saved state on each access. Init copies
 * whether the card is physical into the view state. Each of the three click handlers sends a
 * NavigateToTerminateCard event with the same id and type but a different CardStatus: DAMAGED,
 * LOST or STOLEN.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.reportissue

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService.CardsResponse
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService.CardsResponse.CardStatus
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Description: Manages [ReportCardIssueFragment] state.
 */
internal class ReportCardIssueViewModel(
        private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Starts with isPhysical false, and init then overwrites it; nothing else here writes it.
     */
    private val mutableViewState = MutableStateFlow(ViewState())
    val viewState: Flow<ViewState> = mutableViewState

    /**
     * Represents the current UI state of the [ReportCardIssueFragment]
     */
    internal data class ViewState(
            /** Card type*/
            val isPhysical: Boolean = false
    )

    /**
     * Channel() without a capacity is a rendezvous channel, so send suspends until a collector of
     * events receives the event; receiveAsFlow gives each event to only one collector.
     */
    private val eventChannel = Channel<NavigationEvent>()
    val events: Flow<NavigationEvent> = eventChannel.receiveAsFlow()

    sealed interface NavigationEvent {
        /** Event to navigate to the [TerminateCardFragment] screen. */
        data class NavigateToTerminateCard(val args: TerminateCardFragment.Args) : NavigationEvent
    }

    /**
     * Read from saved state on every access; the !! throws if the "card_issue_args" entry is
     * missing, which in init fails construction.
     */
    val args: ReportCardIssueFragment.Args
        get() = savedStateHandle["card_issue_args"]!!

    init {
        // Example: cardType PHYSICAL gives isPhysical true; any other type leaves it false.
        mutableViewState.update {
            it.copy(
                    isPhysical = args.cardType == CardsResponse.CardType.PHYSICAL
            )
        }
    }

    /**
     * Handles card damaged event.
     */
    fun onCardDamagedClick() {
        // The suspending send runs in a coroutine, so the click returns at once; the coroutine is
        // cancelled with the view model if nothing ever collects.
        viewModelScope.launch {
            eventChannel.send(
                    NavigationEvent.NavigateToTerminateCard(
                            TerminateCardFragment.Args(
                                    args.cardId,
                                    CardStatus.DAMAGED,
                                    args.cardType
                            )
                    )
            )
        }
    }

    /**
     * Handles card lost event.
     */
    fun onCardLostClick() {
        viewModelScope.launch {
            eventChannel.send(
                    NavigationEvent.NavigateToTerminateCard(
                            TerminateCardFragment.Args(
                                    args.cardId,
                                    CardStatus.LOST,
                                    args.cardType
                            )
                    )
            )
        }
    }

    /**
     * Handles card stolen event.
     */
    fun onCardStolenClick() {
        // Only the STOLEN status sets this event apart from the damaged and lost ones.
        viewModelScope.launch {
            eventChannel.send(
                    NavigationEvent.NavigateToTerminateCard(
                            TerminateCardFragment.Args(
                                    args.cardId,
                                    CardStatus.STOLEN,
                                    args.cardType
                            )
                    )
            )
        }
    }
}

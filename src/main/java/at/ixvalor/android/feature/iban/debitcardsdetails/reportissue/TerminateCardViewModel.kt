package at.ixvalor.android.feature.iban.debitcardsdetails.reportissue

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService.CardsResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.resources2.ResourceIds

/**
 * Description: Manages [TerminateCardFragment] state.
 */
internal class TerminateCardViewModel(
        private val savedStateHandle: SavedStateHandle,
        private val debitCardsDetailsService: DebitCardsDetailsService,
) : ViewModel() {

    private val args: TerminateCardFragment.Args
        get() = savedStateHandle[KEY_CARD_STATUS_OPERATION]!!

    /**
     * Args are read once here to build the initial state, so a missing KEY_CARD_STATUS_OPERATION
     * throws at construction. The ViewState titles are built from lowercased enum names, for
     * example "iban.physical_card_lost_details.navigation_title".
     */
    private val mutableViewState = MutableStateFlow(
            ViewState(
                    args = args
            ),
    )
    val viewState: Flow<ViewState> = mutableViewState

    /**
     * Represents the current UI state of the [TerminateCardFragment]
     */
    internal data class ViewState(
            /** TerminateCardFragment.Args object that stores all required arguments to start the screen.*/
            val args: TerminateCardFragment.Args,
            /** Indicates if the screen is in a loading state.*/
            val isLoading: Boolean = false,
            /** Holds any exception encountered while terminating the card. */
            val error: Throwable? = null,
            /** Indicates if the terminate card operation has finished successfully .*/
            val isCardTerminated: Boolean = false,
            /** Holds CardTerminatedStatusFragment arguments*/
            val navArgs: CardTerminatedStatusFragment.Args? = null,
    ) {

        /** Navigation title of the screen. **/
        val title: TextResource = TextResource.ResourceNameTextResource(
                "iban.${args.cardType.name.lowercase()}_card_${args.cardStatusOperation.name.lowercase()}_details.navigation_title",
                ResourceIds.fallbackText
        )

        /** Title of the header page section. **/
        val headerTitle: TextResource = TextResource.ResourceNameTextResource(
                "iban.${args.cardType.name.lowercase()}_card_${args.cardStatusOperation.name.lowercase()}_details.header_title",
                ResourceIds.fallbackText
        )

        /** Card Type  **/
        val cardType: CardsResponse.CardType = args.cardType
    }

    /**
     * Clears the current error.
     */
    fun clearError() {
        // A StateFlow replays its latest value to new collectors, so an error left set would be
        // shown again after resubscribing.
        mutableViewState.update { it.copy(error = null) }
    }

    /**
     * Handles terminating card.
     */
    fun terminateCard(): Job = viewModelScope.launch {
        mutableViewState.update {
            it.copy(isLoading = true)
        }

        // onSuccess returns the same result, so the chained onFailure block runs only when the
        // update fails.
        debitCardsDetailsService.updateCardStatus(args.cardId, args.cardStatusOperation.toString())
                .onSuccess { _ ->
                    mutableViewState.update {
                        // navArgs is set only on success, together with isCardTerminated, so the
                        // status screen gets the same card id and type.
                        it.copy(
                                isLoading = false,
                                error = null,
                                isCardTerminated = true,
                                navArgs = CardTerminatedStatusFragment.Args(args.cardId, args.cardType)
                        )
                    }
                }.onFailure { error ->
                    mutableViewState.update {
                        // navArgs is left untouched, and the error stays in state until clearError
                        // is called.
                        it.copy(isLoading = false, error = error, isCardTerminated = false)
                    }
                }
    }

    companion object {
        /**
         * The fragment must store its args under this exact key, or the args getter throws.
         */
        const val KEY_CARD_STATUS_OPERATION = "card_status_operation"
    }
}

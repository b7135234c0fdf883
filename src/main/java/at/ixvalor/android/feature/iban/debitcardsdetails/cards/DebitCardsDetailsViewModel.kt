/*
 * Holds the screen state for a list of debit cards and drives loading the cards, showing or
 * copying card details, blocking or unblocking a card, and refreshing Google Pay provisioning
 * status and tokens per card. All state lives in one MutableStateFlow of ViewState, and each
 * operation rewrites it through update and copy, while one-off UI actions go out through a
 * channel. Cards load once at construction via initJob, and later steps that touch the cards join
 * or cancel that job first. When the API reports a strong-customer-authentication challenge or
 * setup error, the attempted operation is saved as a pending operation and replayed by
 * onAuthenticated once authentication succeeds.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.googlepay.model.GoogleWalletTokenState
import at.ixvalor.android.feature.googlepay.service.GooglePayProvisioningService
import at.ixvalor.android.feature.googlepay.service.GooglePayTokenService
import at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsEvents
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService
import at.ixvalor.android.feature.iban.debitcardsdetails.reportissue.CardTerminatedStatusFragment
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import resources.R
import app.sca.isScaChallengeError
import app.sca.isScaSetupError
import app.sca.toScaChallengeData
import app.sca.toScaSetupData
import wallet.ActiveWalletToken
import wallet.PairedToken

class DebitCardsDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    private val api: DebitCardsDetailsService,
    private val tracker: CardDetailsEvents,
    private val googlePayProvisioningService: GooglePayProvisioningService,
    private val googlePayService: GooglePayTokenService
) : ViewModel() {

    /**
     * Immutable snapshot rendered by the screen; isLoadingCards starts true because initJob begins
     * loading at construction.
     */
    data class ViewState(
        val isLoadingCards: Boolean = true,
        val isLoadingCardDetails: Boolean = false,
        val isLoadingBlockCard: Boolean = false,
        val debitCards: List<DebitCard> = emptyList(),
        val error: Throwable? = null
    ) {
        /**
         * Computed in the constructor, so every copy recomputes it; it takes the first card
         * flagged as selected, or null if none is.
         */
        val selectedCard: DebitCard? = debitCards.find { it.isSelected }
        /**
         * Leaves out isLoadingBlockCard, so a block or unblock in progress does not count here.
         */
        val loadingAny: Boolean = isLoadingCards || isLoadingCardDetails

        /**
         * Returns a new list in which only the card matching cardId is transformed, and leaves
         * this state untouched, so callers must put the result into a copy; an unknown id returns
         * the cards unchanged.
         */
        fun updateCard(cardId: String, update: DebitCard.() -> DebitCard): List<DebitCard> =
            debitCards.map { card ->
                if (card.cardId == cardId) {
                    card.update()
                } else {
                    card
                }
            }
    }

    /**
     * One-off actions for the UI, delivered through eventChannel rather than kept in ViewState.
     */
    sealed interface ViewModelEvent {
        data class CopyToClipboard(val cardNumber: String, val message: TextResource.IdTextResource) : ViewModelEvent
        data class BlockOrUnblockSuccess(val message: TextResource.IdTextResource) : ViewModelEvent
        data class ShowError(val error: Throwable) : ViewModelEvent
        /**
         * Keeps the raw error private and converts it again on every read of toChallenge.
         */
        data class StrongCustomerAuthenticationChallengeRequired(private val error: Throwable) : ViewModelEvent {
            val toChallenge get() = error.toScaChallengeData()
        }
        data class StrongCustomerAuthenticationSetupRequired(private val error: Throwable) : ViewModelEvent {
            val toSetup get() = error.toScaSetupData()
        }
        data class NavigateToCardTerminatedStatus(
            val navArgs: CardTerminatedStatusFragment.Args
        ) : ViewModelEvent
    }

    /**
     * Rendezvous channel: send suspends until a collector takes the event, and receiveAsFlow hands
     * each event to only one collector.
     */
    private val eventChannel = Channel<ViewModelEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    internal val state = MutableStateFlow(ViewState())
    /**
     * Read-only view of state for the UI; the internal state stays writable for this class and its
     * module.
     */
    val stateFlow: Flow<ViewState> = state

    /**
     * An operation held up by an authentication requirement; it is Parcelable so it can be kept in
     * the saved-state handle and replayed by onAuthenticated.
     */
    sealed interface AuthenticationPendingCardOperation : Parcelable {
        val cardId: String

        @Keep
        @Parcelize
        data class Block(override val cardId: String) : AuthenticationPendingCardOperation

        @Keep
        @Parcelize
        data class Unblock(override val cardId: String) : AuthenticationPendingCardOperation

        @Keep
        @Parcelize
        data class CopyCardNumber(override val cardId: String) : AuthenticationPendingCardOperation

        @Keep
        @Parcelize
        data class ToggleCardDetails(override val cardId: String) : AuthenticationPendingCardOperation
    }

    /**
     * Kept through SavedStateDelegate on savedStateHandle; loadCards reads it to restore the
     * selection, and onCardSelected writes it.
     */
    private var selectedCardId: String? by SavedStateDelegate(false, savedStateHandle, "KEY_SELECTED_CARD_ID")
    /**
     * Set only when a details load or a block or unblock call fails with an authentication
     * challenge or setup error; onAuthenticated reads it.
     */
    private var pendingCardOperation: AuthenticationPendingCardOperation? by SavedStateDelegate(false, savedStateHandle, "KEY_PENDING_CARD_OPERATION")

    /**
     * Replaces the card list on success and keeps the old list on failure; in both cases
     * isLoadingCards ends false.
     */
    internal suspend fun loadCards() {
        api.getCards().onSuccess { cardResponses ->
            state.update {
                it.copy(
                    isLoadingCards = false,
                    debitCards = cardResponses.mapIndexed { index, cardResponse ->
                        DebitCard(
                            cardId = cardResponse.cardId,
                            status = cardResponse.status,
                            lastDigits = cardResponse.lastDigits,
                            type = cardResponse.type,
                            canCustomerModifyState = cardResponse.canCustomerModifyState,
                            designId = cardResponse.designId,
                            isSelected = selectedCardId?.let { it == cardResponse.cardId } ?: (index == 0),
                            googlePayProvisioningStatus = googlePayProvisioningService.determineProvisioningStatus(cardResponse.lastDigits)
                        )
                    },
                    error = if (cardResponses.isEmpty()) {
                        // An empty response still counts as an error for the screen, while
                        // debitCards becomes empty.
                        IllegalStateException("No cards returned")
                    } else {
                        null
                    }
                )
            }
        }.onFailure { e ->
            state.update {
                it.copy(
                    isLoadingCards = false,
                    error = e
                )
            }
        }
    }

    /**
     * Drops loaded card details and resets the provisioning status on every card; the isSelected
     * flags stay as they are.
     */
    fun clearCardSelections() {
        state.update {
            it.copy(
                debitCards = it.debitCards.map {
                    it.copy(
                        cardDetails = null,
                        googlePayProvisioningStatus = GooglePayProvisioningService.GooglePayProvisioningStatus.UNDEFINED
                    )
                }
            )
        }
    }

    fun onCardSelected(selectedCard: DebitCard) {
        // Stored before the update because the map below compares each card against this field.
        selectedCardId = selectedCard.cardId
        state.update {
            it.copy(
                debitCards = it.debitCards.map { card ->
                    card.copy(
                        isSelected = card.cardId == selectedCardId,
                        googlePayProvisioningStatus = GooglePayProvisioningService.GooglePayProvisioningStatus.UNDEFINED
                    )
                }
            )
        }
    }

    /**
     * When details are shown, this hides them locally without a request; otherwise it fetches them
     * and flips visibility, which may end in an authentication event.
     */
    fun onToggleCardDetails() = viewModelScope.launch {
        state.value.selectedCard?.let {
            if (it.isShowingCardDetails) {
                state.update { state ->
                    state.copy(
                        isLoadingCards = false,
                        debitCards = state.updateCard(it.cardId) { copy(isShowingCardDetails = false) }
                    )
                }
            } else {
                tracker.onShowCardDetailsSelected()
                loadCardDetails(it.cardId, shouldToggleCardDetails = true)
            }
        }
    }

    fun onCardActivated(result: Bundle) = viewModelScope.launch {
        loadCards()
    }

    /**
     * A null cardId does nothing.
     */
    fun onBlockCardChanged(cardId: String?, blockNotUnblock: Boolean) = viewModelScope.launch {
        cardId?.let { blockOrUnblockCard(it, blockNotUnblock) }
    }

    /**
     * Replays the saved operation only on success; a failed authentication leaves
     * pendingCardOperation as it is.
     */
    fun onAuthenticated(success: Boolean) = viewModelScope.launch {
        pendingCardOperation?.takeIf { success }?.let {
            when (it) {
                is AuthenticationPendingCardOperation.Block,
                is AuthenticationPendingCardOperation.Unblock -> {
                    // blockOrUnblockCard reloads the cards itself, so the initial load is no
                    // longer needed; cancelling a job that has already finished has no effect.
                    initJob.cancel(CancellationException("Canceled, because cards will be reloaded after blocking/unblocking"))
                    blockOrUnblockCard(
                        cardId = it.cardId,
                        blockNotUnblock = it is AuthenticationPendingCardOperation.Block
                    )
                }

                is AuthenticationPendingCardOperation.CopyCardNumber -> {
                    // Joining keeps the details from being written into an empty list, since
                    // updateCard only touches cards that already exist.
                    initJob.join() // wait for init
                    loadCardDetails(
                        cardId = it.cardId,
                        shouldToggleCardDetails = false
                    )
                    // Copies from the currently selected card, which may differ from the pending
                    // cardId if the selection has changed.
                    eventChannel.emitCopyToClipboard()
                }
                is AuthenticationPendingCardOperation.ToggleCardDetails -> {
                    initJob.join() // wait for init
                    loadCardDetails(
                        cardId = it.cardId,
                        shouldToggleCardDetails = true
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Started at construction; property initializers run in declaration order, so this must stay
     * below state and the saved-state fields that loadCards reads.
     */
    internal val initJob = viewModelScope.launch {
        loadCards()
    }

    /**
     * Starts both refreshes as sibling child coroutines so they run at the same time; the caller
     * does not wait for them.
     */
    fun updateGooglePay() {
        viewModelScope.launch {
            launch { updateGooglePayProvisioning() }
            launch { updateGooglePayTokens() }
        }
    }

    internal suspend fun updateProvisioningStatusFor() {
        // Joins the initial load first so the status is computed for the loaded cards rather than
        // for the empty starting list.
        initJob.join() // wait for init

        state.update { current ->
            current.copy(
                debitCards = current.debitCards.map { card ->
                    card.copy(googlePayProvisioningStatus = googlePayProvisioningService.determineProvisioningStatus(card.lastDigits))
                }
            )
        }
    }

    internal suspend fun updateTokensFor() {
        googlePayService.fetchAndCombineTokenInfos(
            emptyArray<GoogleWalletTokenState>()
        ).onSuccess { tokens ->
            val lastDigitsBasedTokensMap = tokens.groupBy { (it as? PairedToken)?.tokenInfo?.card?.lastDigits ?: (it as? ActiveWalletToken)?.info?.fpanLastFour }
            // Waits for the cards only after the token fetch, so the fetch and the initial load
            // can proceed at once.
            initJob.join()

            state.update { current ->
                current.copy(
                    debitCards = current.debitCards.map { card ->
                        card.copy(googlePayTokens = lastDigitsBasedTokensMap[card.lastDigits] ?: emptyList())
                    }
                )
            }
        }
    }

    /**
     * The loading flag is set before the request and cleared after it on every path, including
     * authentication errors.
     */
    private suspend fun loadCardDetails(
        cardId: String,
        shouldToggleCardDetails: Boolean
    ) {
        state.update {
            it.copy(isLoadingCardDetails = true)
        }
        api.getCardDetails(cardId).onSuccess { details ->
            tracker.onShowCardDetailsSuccess()
            state.update {
                it.copy(
                    debitCards = it.updateCard(cardId) {
                        copy(
                            cardDetails = details,
                            isShowingCardDetails = if (shouldToggleCardDetails) !isShowingCardDetails else isShowingCardDetails
                        )
                    }
                )
            }
        }.onFailure { e ->
            tracker.onShowCardDetailsFailed()
            when {
                e.isScaChallengeError() -> {
                    // Remembers whether to toggle or copy, so onAuthenticated can repeat the same
                    // call.
                    pendingCardOperation = if (shouldToggleCardDetails) {
                        AuthenticationPendingCardOperation.ToggleCardDetails(cardId)
                    } else {
                        AuthenticationPendingCardOperation.CopyCardNumber(cardId)
                    }
                    eventChannel.send(ViewModelEvent.StrongCustomerAuthenticationChallengeRequired(e))
                }

                e.isScaSetupError() -> {
                    pendingCardOperation = if (shouldToggleCardDetails) {
                        AuthenticationPendingCardOperation.ToggleCardDetails(cardId)
                    } else {
                        AuthenticationPendingCardOperation.CopyCardNumber(cardId)
                    }
                    eventChannel.send(ViewModelEvent.StrongCustomerAuthenticationSetupRequired(e))
                }

                else -> {
                    // Other failures only show an error; no pending operation is stored.
                    eventChannel.send(ViewModelEvent.ShowError(e))
                }
            }
        }
        state.update {
            it.copy(isLoadingCardDetails = false)
        }
    }

    /**
     * Sets the requested status at once, calls the API, reverts the status on failure, then
     * reloads all cards so the final status comes from the server.
     */
    internal suspend fun blockOrUnblockCard(cardId: String, blockNotUnblock: Boolean) {
        // Update UI: show the requested state before the request completes
        state.update {
            it.copy(
                debitCards = it.updateCard(cardId) {
                    copy(
                        status = if (blockNotUnblock) {
                            DebitCardsDetailsService.CardsResponse.CardStatus.BLOCKED
                        } else {
                            DebitCardsDetailsService.CardsResponse.CardStatus.ACTIVE
                        }
                    )
                },
                isLoadingBlockCard = true
            )
        }

        // apply returns the same Result, so onFailure below still runs for a failed call.
        api.blockOrUnblockCard(blockNotUnblock, cardId).apply {
            if (isSuccess) {
                eventChannel.send(
                    ViewModelEvent.BlockOrUnblockSuccess(
                        message = TextResource.IdTextResource(
                            if (blockNotUnblock) {
                                R.string.ixvalor_block_card_success_dialog_card_blocked
                            } else {
                                R.string.ixvalor_block_card_success_dialog_card_unblocked
                            }
                        )
                    )
                )
            }
        }.onFailure { error ->
            // Update UI: restore card to previous state with reversed action
            state.update {
                it.copy(
                    debitCards = it.updateCard(cardId) {
                        copy(
                            status = if (blockNotUnblock) {
                                // Reverses the optimistic status: a failed block goes to ACTIVE
                                // and a failed unblock to BLOCKED, whatever the status was before.
                                DebitCardsDetailsService.CardsResponse.CardStatus.ACTIVE
                            } else {
                                DebitCardsDetailsService.CardsResponse.CardStatus.BLOCKED
                            }
                        )
                    }
                )
            }

            when {
                error.isScaChallengeError() -> {
                    // Stored so a successful authentication repeats the same block or unblock.
                    pendingCardOperation = if (blockNotUnblock) {
                        AuthenticationPendingCardOperation.Block(cardId)
                    } else {
                        AuthenticationPendingCardOperation.Unblock(cardId)
                    }
                    eventChannel.send(ViewModelEvent.StrongCustomerAuthenticationChallengeRequired(error))
                }

                error.isScaSetupError() -> {
                    pendingCardOperation = if (blockNotUnblock) {
                        AuthenticationPendingCardOperation.Block(cardId)
                    } else {
                        AuthenticationPendingCardOperation.Unblock(cardId)
                    }
                    eventChannel.send(ViewModelEvent.StrongCustomerAuthenticationSetupRequired(error))
                }

                else -> {
                    eventChannel.send(ViewModelEvent.ShowError(error))
                }
            }
        }

        // Update UI: reload all cards and remove loading
        loadCards()
        // Cleared only after the reload, so the flag covers both the request and the refreshed
        // list.
        state.update { it.copy(isLoadingBlockCard = false) }
        // Refreshes Google Pay data for the reloaded cards in background coroutines that this
        // function does not wait for.
        updateGooglePay()
    }

    /**
     * Sends nothing when no card is selected or the selected card has no card-number text.
     */
    private suspend fun Channel<ViewModelEvent>.emitCopyToClipboard() {
        state.value.selectedCard?.cardNumberText?.raw?.let { cardNumber ->
            send(
                ViewModelEvent.CopyToClipboard(
                    cardNumber = cardNumber,
                    message = TextResource.IdTextResource(R.string.ixvalor_general_clipboard_copy_success)
                )
            )
        }
    }

    /**
     * Loads details only when they are missing, without changing visibility; the copy event is
     * still tried afterwards even if that load failed, in which case the helper may send nothing.
     */
    fun onCopyCardNumber() = viewModelScope.launch {
        val selectedCard = state.value.selectedCard ?: return@launch
        if (!selectedCard.hasCardDetails) {
            loadCardDetails(selectedCard.cardId, shouldToggleCardDetails = false)
        }
        eventChannel.emitCopyToClipboard()
    }

    fun onReorderCardClick() {
        viewModelScope.launch {
            eventChannel.send(
                ViewModelEvent.NavigateToCardTerminatedStatus(
                    navArgs = CardTerminatedStatusFragment.Args(
                        cardId = checkNotNull(state.value.selectedCard?.cardId),
                        cardType = checkNotNull(state.value.selectedCard?.type)
                    )
                )
            )
        }
    }
}

/*
 * Drives the summary step of a SEPA transfer: it reads the form data from the navigation arguments
 * and, when the user confirms, builds a request with a cleaned IBAN and sends it through
 * MoneyTransferService. Each outcome is tracked and turned into a UiEvent on a channel that the
 * screen collects. A pending flag in SavedStateHandle is raised for the length of a transfer. If
 * the flag is still raised when the view model is rebuilt, a ChallengeSucceeded event is emitted.
 * onStrongCustomerAuthenticationChallengeSuccessful repeats the transfer with isChallenged set.
 */
package at.ixvalor.android.feature.iban.moneytransfer.summary

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.error2.hasErrorCode
import app.resources2.ResourceIds
import app.sca.isScaChallengeError
import app.sca.isScaSetupError
import app.sca.toScaChallengeData
import app.sca.toScaSetupData
import app.payment.sepa.MoneyTransferTracker

import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.iban.moneytransfer.IbanMoneyTransferNavigation
import at.ixvalor.android.feature.iban.moneytransfer.SepaTransferRequest
import at.ixvalor.android.feature.iban.moneytransfer.model.SepaTransferData

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal class MoneyTransferSummaryViewModel(
    private val service: MoneyTransferService,
    private val savedStateHandle: SavedStateHandle,
    private val tracker: MoneyTransferTracker,
) : ViewModel() {

    private val transferPendingKey = "transfer_pending"

    /**
     * Backed by saved state, so the flag survives process recreation; it starts as false when
     * nothing is stored.
     */
    val pending: Flow<Boolean> = savedStateHandle.getStateFlow(transferPendingKey, false)

    /**
     * The default capacity is rendezvous, so send suspends until a collector takes the event;
     * performTransfer therefore clears the pending flag only after its event has been received.
     */
    private val eventChannel = Channel<UiEvent>()
    /**
     * receiveAsFlow gives each event to a single collector and never replays it.
     */
    val events: Flow<UiEvent> = eventChannel.receiveAsFlow()

    /**
     * Read once at construction; throws IllegalArgumentException with "formData == null" if the
     * args entry or its formData is missing.
     */
    val formData: SepaTransferData = requireNotNull(
        value = savedStateHandle
            .get<IbanMoneyTransferNavigation.IbanMoneyTransferNavArgs>("args")
            ?.formData,
        lazyMessage = { "formData == null" },
    )

    init {
        viewModelScope.launch {
            // a transfer was still marked as pending in the saved state
            val launchedFromThreeDSTwoChallengeScreen = savedStateHandle.get<Boolean?>(transferPendingKey)
            if (launchedFromThreeDSTwoChallengeScreen == true) {
                eventChannel.send(UiEvent.ChallengeSucceeded)
            }
        }
    }

    fun onStrongCustomerAuthenticationChallengeSuccessful(success: Boolean) {
        viewModelScope.launch {
            // we just came back from challenge screen, so we want to repeat the transfer request
            // since we just came back from "successful" challenge verification, isChallenged is set to true
            performTransfer(isChallenged = true)
        }
    }

    fun onTransferButtonClicked() {
        tracker.trackSendOnCheckout()
        viewModelScope.launch { performTransfer() }
    }

    /**
     * If transferMoney returns, the flag is cleared after the outcome event is delivered, so a
     * flag still true on recreation means this method did not reach its end.
     */
    private suspend fun performTransfer(isChallenged: Boolean = false) {
        savedStateHandle[transferPendingKey] = true

        val transferRequest = buildSepaTransferRequest(formData)

        service.transferMoney(request = transferRequest)
            .onSuccess {
                tracker.trackSuccessIcTransfer()
                eventChannel.send(UiEvent.TransferSuccess(formData))
            }
            .onFailure { error ->
                if (error.hasErrorCode(230341)) {
                    tracker.trackFailIcBalance()
                    eventChannel.send(UiEvent.TransferError(error))
                } else if (error.isScaChallengeError() && !isChallenged) {
                    tracker.trackFailIcTransfer()
                    eventChannel.send(element = UiEvent.StrongCustomerAuthenticationChallengeRequired(error))
                } else if (error.isScaSetupError() && !isChallenged) {
                    tracker.trackFailIcTransfer()
                    eventChannel.send(element = UiEvent.StrongCustomerAuthenticationSetupRequired(error))
                } else {
                    tracker.trackFailIcTransfer()
                    eventChannel.send(element = UiEvent.TransferError(error))
                }
            }

        savedStateHandle[transferPendingKey] = false
    }

    /**
     * For example, "de12 3456" becomes "DE123456" with country code "DE". A null amount or
     * description throws NullPointerException. description becomes beneficiaryReference and
     * sendAsReference becomes structuredReference.
     */
    private fun buildSepaTransferRequest(data: SepaTransferData): SepaTransferRequest {
        val cleanedIban = data.iban.iban
            .replace(" ", "")
            .uppercase()

        val amount = data.amount!!.amount
        val currency = data.amount.currency
        val sendAsReference = data.sendAsReference
        val description = data.description!!
        val recipientName = data.recipientName
        // Taken from the cleaned IBAN; throws if it has fewer than 2 characters.
        val ibanCountryCode = cleanedIban.substring(0, 2)

        return SepaTransferRequest(
            iban = cleanedIban,
            currency = currency,
            amount = amount,
            beneficiary = recipientName,
            countryCode = ibanCountryCode,
            beneficiaryReference = description,
            structuredReference = sendAsReference,
        )
    }

    sealed interface UiEvent {

        /**
         * The message resource takes the recipient name and the amount as arguments; a null amount
         * throws when the event is built.
         */
        data class TransferSuccess(private val transferData: SepaTransferData) : UiEvent {
            val transferResource = TextResource.IdTextResource(
                ResourceIds.transferSuccessMessage,
                listOf(
                    TextResource.SimpleTextResource(transferData.recipientName),
                    transferData.amount!!,
                ),
            )
        }

        data class TransferError(val error: Throwable) : UiEvent

        /**
         * The challenge data is extracted when the event is created, not when it is read.
         */
        data class StrongCustomerAuthenticationChallengeRequired(private val error: Throwable) : UiEvent {
            val challengeDetails = error.toScaChallengeData()
        }

        data class StrongCustomerAuthenticationSetupRequired(private val error: Throwable) : UiEvent {
            val setupDetails = error.toScaSetupData()
        }

        object ChallengeSucceeded : UiEvent
    }
}

/*
 * Drives the start screen of a SEPA money transfer. Each time the session emits a logged-in state,
 * it loads payment options, the account balance and saved recipients on the IO dispatcher, then
 * builds PaymentOptions. It then either emits a navigation event for prefilled data or publishes
 * the recipient list in state. Selecting a recipient fetches that recipient's details and emits an
 * event carrying the cached paymentOptions, so selection relies on an earlier successful load. The
 * UI reads ViewData from state and one-shot results from events.
 */
package at.ixvalor.android.feature.iban.moneytransfer.start

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.feature.iban.AccountBalanceApi
import at.ixvalor.android.feature.iban.IbanAccountBalanceResponse
import at.ixvalor.android.feature.iban.moneytransfer.IbanMoneyTransferNavigation
import at.ixvalor.android.feature.iban.moneytransfer.PaymentOptionsResponse
import at.ixvalor.android.feature.iban.moneytransfer.model.PaymentOptions
import at.ixvalor.android.feature.iban.moneytransfer.model.SepaRecipient
import at.ixvalor.android.feature.iban.moneytransfer.model.SepaTransferData
import logging.Logger2
import app.payment.sepa.SepaTransferApi
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

class MoneyTransferStartViewModel(
    private val moneyTransferApi: SepaTransferApi,
    private val accountApi: AccountBalanceApi,
    private val session: CustomerInMemorySession,
    private val ioDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The args must be stored under the key "args"; if they are absent, the `!!` throws while the
     * view model is being constructed.
     */
    private val navigationArgs: IbanMoneyTransferNavigation.IbanMoneyTransferStartArgs =
        savedStateHandle.get<IbanMoneyTransferNavigation.IbanMoneyTransferStartArgs>("args")!!

    /**
     * The screen starts in loading and stays there until a load succeeds without prefill data.
     */
    private val mutableState = MutableStateFlow(
        ViewData(loading = true, recipients = mutableListOf(), recipientDetailsLoading = false),
    )

    val state: Flow<ViewData> = mutableState

    /**
     * A default Channel has no buffer, so each send suspends until a collector of events takes the
     * value, and each event goes to a single collector.
     */
    private val eventChannel = Channel<Event>()
    val events: Flow<Event> = eventChannel.receiveAsFlow()

    /**
     * This is set only after a successful load and is read with `!!` when events are built, so it
     * is null until then.
     */
    var paymentOptions: PaymentOptions? = null

    init {
        viewModelScope.launch {
            // The emitted value is ignored: every emission reruns the whole load and overwrites
            // paymentOptions.
            session.getLoggedInStates().collect {
                loadData()
                    .onSuccess { (cardOptions, balanceResult, recipients) ->
                        // map option to data class
                        paymentOptions = PaymentOptions(
                            accountBalance = TextResource.PriceTextResource(
                                balanceResult.accountBalance.amount,
                                balanceResult.accountBalance.currency,
                            ),
                            accountCurrency = balanceResult.accountBalance.currency,
                            fee = TextResource.PriceTextResource(cardOptions.feeAmount, cardOptions.currency),
                            maxTransferAmount = TextResource.PriceTextResource(
                                cardOptions.amountMaximal,
                                balanceResult.accountBalance.currency,
                            ),
                            minTransferAmount = TextResource.PriceTextResource(
                                BigDecimal.valueOf(0.01),
                                balanceResult.accountBalance.currency,
                            ),
                        )

                        // With prefill data, the list is skipped and navigation happens straight
                        // away with fromPrefill true; loading is never cleared on this path.
                        navigationArgs.data?.let {
                            // from prefill
                            eventChannel.send(Event.SendMoneyToRecipient(it, paymentOptions!!, true))
                        } ?: run {
                            // just start
                            mutableState.update { state ->
                                state.copy(
                                    loading = false,
                                    recipients = recipients,
                                )
                            }
                        }
                    }.onFailure {
                        // A failure of any of the three calls produces one InitCallError, and
                        // state stays in loading.
                        eventChannel.send(Event.InitCallError(it))
                    }
            }
        }
    }

    /**
     * The calls run in order: options, then balance, then beneficiaries. Because getOrElse is
     * inline, its `return@withContext` ends the load with the first failure, so later calls are
     * skipped.
     */
    private suspend fun loadData(): Result<InitResponse> = withContext(ioDispatcher) {
        val cardOptions = moneyTransferApi.getPaymentOptions().getOrElse {
            return@withContext Result.failure(it)
        }
        // A response without a "sepa" entry fails here, before the balance is fetched.
        if (cardOptions.keys.contains("sepa").not()) {
            return@withContext Result.failure(IllegalStateException("sepa top up option not found"))
        }
        val sepaOptions = cardOptions["sepa"]!!

        val balanceResult = accountApi.fetchAccountBalance().getOrElse {
            return@withContext Result.failure(it)
        }
        // Only a beneficiaries failure is logged here; the other failures are passed on unlogged.
        val recipients = moneyTransferApi.getBeneficiaries().getOrElse {
            Logger2.error(it)
            return@withContext Result.failure(it)
        }

        Result.success(InitResponse(sepaOptions, balanceResult, recipients))
    }

    /**
     * Failures are logged, but the Result is still returned unchanged to the caller.
     */
    private suspend fun loadRecipientDetails(uuid: String) = withContext(ioDispatcher) {
        moneyTransferApi.getBeneficiary(uuid).onFailure {
            Logger2.error(it)
        }
    }

    fun onRecipientSelected(selectedRecipient: SepaRecipient) {
        // The flag is set before the coroutine starts so progress shows at once. It is cleared at
        // the end after either outcome, and only once the event has been received, since send
        // suspends.
        mutableState.update { it.copy(recipientDetailsLoading = true) }
        viewModelScope.launch {
            loadRecipientDetails(selectedRecipient.uuid)
                .onSuccess {
                    // `paymentOptions!!` throws if a recipient is selected before the initial load
                    // has succeeded.
                    eventChannel.send(
                        Event.SendMoneyToRecipient(
                            data = SepaTransferData(
                                iban = TextResource.IbanTextResource(it.iban),
                                recipientName = it.name,
                            ),
                            options = paymentOptions!!,
                            fromPrefill = false,
                        ),
                    )
                }
                .onFailure {
                    eventChannel.send(Event.RecipientDetailsCallError(it))
                }

            mutableState.update { it.copy(recipientDetailsLoading = false) }
        }
    }

    data class ViewData(
        val loading: Boolean,
        val recipients: List<SepaRecipient>,
        val recipientDetailsLoading: Boolean,
    )

    sealed interface Event {
        data class InitCallError(val error: Throwable) : Event
        data class RecipientDetailsCallError(val error: Throwable) : Event
        data class SendMoneyToRecipient(
            val data: SepaTransferData,
            val options: PaymentOptions,
            val fromPrefill: Boolean = false,
        ) : Event
    }

    /**
     * Holds the three load results; they are destructured in this order in the onSuccess of the
     * init block.
     */
    private data class InitResponse(
        val cardOptions: PaymentOptionsResponse,
        val balanceResult: IbanAccountBalanceResponse,
        val recipients: List<SepaRecipient>,
    )
}

/*
 * Builds the list of top-up options for a screen and records which option the user taps. On
 * creation, two coroutines start in viewModelScope. One fetches fee options on the IO dispatcher
 * and sets the list. The other fetches the account balance, waits for the first job, and then
 * rewrites the IXVALOR entry's description with that balance. All state sits in one
 * MutableStateFlow exposed as uiState, so observers first see the list with a placeholder
 * description and then with the balance.
 */
package at.ixvalor.android.feature.iban.topup

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.iban.AccountBalanceApi
import at.ixvalor.android.feature.iban.IbanAccountBalanceResponse
import at.ixvalor.android.feature.iban.IbanFlowCallbacks
import at.ixvalor.android.feature.iban.IbanIds
import java.math.BigDecimal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resources2.ResourceIds

internal class IbanTopUpViewModel(
    private val ibanTopUpApi: IbanTopUpApi,
    private val ibanAccountApi: AccountBalanceApi,
    private val ibanTopUpTracker: IbanTopUpAnalytics,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Starts with an empty option list, so collectors see no options until the options fetch
     * completes.
     */
    private val stateFlow = MutableStateFlow(ViewState())
    /**
     * Typed as a plain Flow so outside callers cannot emit; collectors still receive the current
     * value on subscription.
     */
    val uiState: Flow<ViewState> = stateFlow

    init {
        // The Job is kept so the balance coroutine can join it later; the two requests still run
        // at the same time rather than one after the other.
        val ibanTopUpOptionsResult = viewModelScope.launch {
            displayIbanTopUpOptions()
        }
        viewModelScope.launch {
            displayMyPscBalance(ibanTopUpOptionsResult)
        }
    }

    private suspend fun displayIbanTopUpOptions() {
        // apply only lets onSuccess and onFailure chain on the same Result; exactly one of the two
        // blocks runs.
        fetchIbanTopUpOptions().apply {
            onSuccess { options ->
                stateFlow.update {
                    // A successful response must hold a "ixvalor" entry; only its fee
                    // percentage is read from it.
                    val ixvalorOption = options["ixvalor"]!!

                    // The list is replaced rather than merged, giving IXVALOR first and bank
                    // transfer second, whatever the state held before.
                    it.copy(
                        topUpOptions = arrayListOf(
                            IbanTopUpOption.createIxvalorTopUpOption(
                                ixvalorOption.feePercentage,
                            ),
                            IbanTopUpOption.createBankTransferTopUpOption(),
                        ),
                    )
                }
            }

            // Without options, only bank transfer is offered. The later balance update finds no
            // IXVALOR entry and leaves the list as it is.
            onFailure {
                stateFlow.update { it.copy(topUpOptions = arrayListOf(IbanTopUpOption.createBankTransferTopUpOption())) }
            }
        }
    }

    /**
     * If the balance fails, nothing is updated and the ixvalor description keeps its "-- --"
     * placeholder.
     */
    private suspend fun displayMyPscBalance(ibanTopUpOptionsJob: Job) {
        fetchMyPinsBalance().apply {
            onSuccess { myPinsBalance ->
                ibanTopUpOptionsJob.join()
                // wait for top up-options to be present, then update the ixvalor description
                stateFlow.update {
                    // Only IXVALOR entries change and every other option passes through unchanged.
                    // For example, an amount of 12.50 with currency EUR becomes a price argument
                    // of 12.50 EUR, while a zero amount is shown with zeroAmountString, here "0
                    // EUR".
                    it.copy(
                        topUpOptions = stateFlow.value.topUpOptions.toMutableList().map { option ->
                            if (option.type == IbanTopUpOption.Type.IXVALOR) {
                                // copy keeps type, title, fee, itemId and navigatorAction, and
                                // replaces only the description's argument list.
                                option.copy(
                                    descriptionTextResource = TextResource.IdTextResource(
                                        ResourceIds.ixvalorDescription,
                                        listOf(
                                            TextResource.PriceTextResource(
                                                amount = myPinsBalance.amount,
                                                currency = myPinsBalance.currency,
                                                options = TextResource.TextResourceFormatOptions(
                                                    zeroAmountString = "0 ${myPinsBalance.currency}",
                                                ),
                                            ),
                                        ),
                                    ),
                                )
                            } else {
                                option
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * Runs the call on ioDispatcher, and fold maps the API's success value and failure exception
     * into a Result one to one.
     */
    private suspend fun fetchIbanTopUpOptions(): Result<Map<String, IbanTopUpInitResponse>> =
        withContext(ioDispatcher) {
            ibanTopUpApi.fetchTopUpOptions().fold(
                onSuccess = { Result.success(it) },
                onFailure = { Result.failure(it) },
            )
        }

    /**
     * Has the same shape as the options fetch, but keeps only the myPinsBalance part of the
     * balance response.
     */
    private suspend fun fetchMyPinsBalance(): Result<IbanAccountBalanceResponse.MonetaryAmount> =
        withContext(ioDispatcher) {
            ibanAccountApi.fetchAccountBalance().fold(
                onSuccess = { Result.success(it.myPinsBalance) },
                onFailure = { Result.failure(it) },
            )
        }

    /**
     * One row of the option list, made of text resources for title, fee and description, an
     * optional logo and transfer limit, a view id, and an action that runs with IbanFlowCallbacks
     * as receiver and the NavController as argument.
     */
    data class IbanTopUpOption(
        val type: Type,
        val title: TextResource? = null,
        @DrawableRes val logo: Int? = null,
        val feeTextResource: TextResource,
        val descriptionTextResource: TextResource,
        val transferLimit: String? = null,
        @IdRes val itemId: Int,
        val navigatorAction: IbanFlowCallbacks.(NavController) -> Unit,
    ) {
        /**
         * PAYSAFECASH has no factory in this class, and onOptionClicked tracks nothing for it.
         */
        enum class Type {
            BANK_TRANSFER,
            IXVALOR,
            PAYSAFECASH,
        }

        companion object {
            /**
             * The bank transfer option has no format arguments for its fee or description, and its
             * action calls onBack on the callbacks.
             */
            fun createBankTransferTopUpOption(): IbanTopUpOption {
                return IbanTopUpOption(
                    type = Type.BANK_TRANSFER,
                    title = TextResource.IdTextResource(ResourceIds.bankTransferTitle),
                    feeTextResource = TextResource.IdTextResource(ResourceIds.bankTransferFee),
                    descriptionTextResource = TextResource.IdTextResource(
                        ResourceIds.bankTransferDescription,
                    ),
                    itemId = IbanIds.bankTransferItemId,
                    navigatorAction = { onBack() },
                )
            }

            /**
             * feePercentage becomes the single PercentageTextResource argument of the fee text.
             * The description holds the placeholder until displayMyPscBalance replaces it, and the
             * action calls navigateToMyIxvalorTopUp.
             */
            fun createIxvalorTopUpOption(feePercentage: BigDecimal): IbanTopUpOption {
                return IbanTopUpOption(
                    type = Type.IXVALOR,
                    title = TextResource.IdTextResource(ResourceIds.ixvalorTitle),
                    feeTextResource = TextResource.IdTextResource(
                        ResourceIds.ixvalorFee,
                        listOf(
                            TextResource.PercentageTextResource(
                                feePercentage,
                            ),
                        ),
                    ),
                    descriptionTextResource = TextResource.IdTextResource(
                        ResourceIds.ixvalorDescription,
                        // Value will be updated once PSC balance loaded. Default is empty indicator dashes
                        listOf(TextResource.SimpleTextResource("-- --")),
                    ),
                    itemId = IbanIds.ixvalorItemId,
                    navigatorAction = { navigateToMyIxvalorTopUp() },
                )
            }
        }
    }

    /**
     * Holds only the ordered option list, and the empty default is the state before any fetch
     * finishes.
     */
    data class ViewState(val topUpOptions: List<IbanTopUpOption> = emptyList())

    /**
     * Only records analytics for the tapped type and never runs the item's navigatorAction; any
     * type other than BANK_TRANSFER or IXVALOR is ignored.
     */
    fun onOptionClicked(item: IbanTopUpOption) {
        when (item.type) {
            IbanTopUpOption.Type.BANK_TRANSFER -> ibanTopUpTracker.onBankTransferSelected()
            IbanTopUpOption.Type.IXVALOR -> ibanTopUpTracker.onAccountSelected()
            else -> {}
        }
    }
}

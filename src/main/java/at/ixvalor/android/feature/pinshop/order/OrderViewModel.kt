/*
 * Runs the order screen for buying a PIN. It keeps the screen's values in a MutableStateFlow and
 * sends one-off instructions, such as redirects, errors, bank search and clearing the payment
 * choice, through a Channel read as a flow. At start it reports a failed earlier order once and
 * collects the session's logged-in states. It also offers helpers that pick a preselected amount,
 * payment method and bank from fetched options and the screen arguments. User actions update the
 * state. Three flags in SavedStateHandle record when the user has overridden a last-used value, so
 * last-used defaults stop applying even after process recreation.
 */
package at.ixvalor.android.feature.pinshop.order

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.extensions.parseBigDecimalOrNull
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.TextResource.MonetaryAmountTextResource
import at.ixvalor.android.core.common.fraudassessment.SessionIdSource
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.core.common.util.LocaleProvider
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.core.network.error.PscError
import at.ixvalor.android.feature.pinshop.PinShopApi
import at.ixvalor.android.feature.pinshop.PinShopNativeFeatureFlag
import at.ixvalor.android.feature.pinshop.order.ViewState.BankUiModel
import at.ixvalor.android.feature.pinshop.order.ViewState.PaymentMethodUiModel
import at.ixvalor.android.feature.pinshop.search.ItemUiModel
import at.ixvalor.android.feature.pinshop.search.SavedStateDelegate
import app.config.RemoteConfigCache
import featureflags.FeatureFlagClient
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.resources2.ResourceIds

@Suppress("TooManyFunctions")
class OrderViewModel(
    internal val api: PinShopApi,
    private val pscSessionIdRequester: SessionIdSource,
    private val savedStateHandle: SavedStateHandle,
    private val session: CustomerInMemorySession,
    internal val featureFlagr: FeatureFlagClient,
    internal val languageProvider: LocaleProvider,
    internal val configService: RemoteConfigCache,
) : ViewModel() {

    // Set when a bank selection ended without a bank and without a payment method
    private var paymentMethodCleared = false

    /**
     * Every write goes through update, which applies its lambda atomically, so coroutines launched
     * from different handlers cannot overwrite each other's fields.
     */
    internal val state = MutableStateFlow(ViewState())
    /**
     * A channel with default capacity makes send suspend until a collector takes the event. That
     * is why handlers that are not suspend functions launch their sends in viewModelScope. Because
     * receiveAsFlow is used, each event reaches only one collector.
     */
    internal val eventChannel = Channel<OrderEvent>()
    val events: Flow<OrderEvent> = eventChannel.receiveAsFlow()

    val viewState: Flow<ViewState>
        get() = state

    /**
     * Screen arguments from an earlier order attempt: its status, payment option key, amount,
     * country and bank id. They are used to prefill the form. The key matches the one rewritten in
     * init.
     */
    private val orderStatusArgs: PinShopOrderFragment.Args? by SavedStateDelegate(
        isSerializable = false, handle = savedStateHandle,
        key = "key_order_status"
    )

    /**
     * Null counts like true: defaultAmount suppresses the last-used amount only when this is
     * false. onFaceValueChanged sets it to false.
     */
    private var overrideLastUsedFaceValue: Boolean? by SavedStateDelegate(
        isSerializable = false, handle = savedStateHandle,
        key = "OVERRIDE_LAST_USED_FACE_VALUE"
    )

    /**
     * Same rule as the face value flag, applied by defaultPaymentMethod. onPaymentMethodSelected
     * sets it to false.
     */
    private var overrideLastUsedPaymentMethod: Boolean? by SavedStateDelegate(
        isSerializable = false, handle = savedStateHandle,
        key = "OVERRIDE_LAST_USED_PAYMENT_METHOD"
    )

    /**
     * Set to false once the user toggles auto top-up through setPaymentSelected.
     */
    internal var overrideLastUsedAutoTopUpValue: Boolean? by SavedStateDelegate(
        isSerializable = false, handle = savedStateHandle,
        key = "OVERRIDE_LAST_USED_AUTO_TOP_UP_VALUE"
    )

    /**
     * Mirrors ViewState.selectedBank in saved state. Every handler that changes one of the two
     * also writes the other.
     */
    internal var selectedBank: BankUiModel? by SavedStateDelegate(
        isSerializable = false, handle = savedStateHandle,
        key = "SELECTED_BANK"
    )

    init {
        viewModelScope.launch {
            if (orderStatusArgs?.orderStatus != null) {
                // show error if order status is set
                eventChannel.send(OrderEvent.ShowOrderFailedError)
                // The arguments are written back with the status cleared, so a recreated view
                // model does not show the failed-order error a second time.
                savedStateHandle["key_order_status"] = orderStatusArgs?.copy(orderStatus = null)
            }
        }
        viewModelScope.launch {
            // Every logged-in emission refetches configs and options and fills the screen.
            session.getLoggedInStates().collect(OrderViewModelSessionCollector(this@OrderViewModel))
        }

        state.update {
            it.copy(
                lastUsedFaceValue = null,
                fetchError = false
            )
        }
    }

    /**
     * Looks up a bank only when a last-used method needs a bank and a last-used amount exists;
     * otherwise it returns null. A failed bank fetch also yields null through getOrNull.
     */
    internal suspend fun handleLastUsedBank(
        lastUsedPaymentMethod: PaymentMethodUiModel?,
        lastUsedFaceValue: MonetaryAmountTextResource?,
    ): BankUiModel? {
        if (lastUsedPaymentMethod != null && lastUsedPaymentMethod.bankRequired && lastUsedFaceValue != null) {
            val banks =
                api.fetchBanks(
                    lastUsedPaymentMethod.key,
                    lastUsedFaceValue.amount,
                    lastUsedPaymentMethod.currency
                )
                    .getOrNull()
            // When the arguments carry a bank id, only the bank with that id matches. Example:
            // bankId "b2" with banks [b1 lastUsed, b2] picks b2. If no bank has that id, the
            // result is null, because the comparison returns false rather than null, so the
            // lastUsed fallback is not used. The lastUsed flag counts only when there is no bank
            // id.
            val lastUsedBank =
                banks?.banks?.firstOrNull { bank: PinShopApi.Bank ->
                    val bankId = orderStatusArgs?.bankId
                    bankId?.let { id -> bank.id == id }
                        ?: bank.lastUsed
                }
            return lastUsedBank?.let { bank: PinShopApi.Bank ->
                BankUiModel(
                    id = bank.id,
                    name = bank.name
                )
            }
        }
        return null
    }

    /**
     * Picks the payment method to preselect. With no option key in the arguments, including when
     * there are no arguments, it uses the last-used default. If the country matches the arguments'
     * country, ignoring case, it uses the option with the argument's key, or null if no option has
     * that key. Any other country gives null.
     */
    internal fun resolvePaymentMethod(
        options: PinShopApi.Options,
        countryCode: String,
    ): PaymentMethodUiModel? {
        return when {
            orderStatusArgs?.paymentOptionKey == null -> {
                defaultPaymentMethod(options)
            }

            countryCode.equals(orderStatusArgs?.countryId, ignoreCase = true) -> {
                options.paymentMethods.firstOrNull {
                    it.key == orderStatusArgs?.paymentOptionKey
                }
                    ?.let { method ->
                        PaymentMethodUiModel(
                            key = method.key,
                            name = method.name,
                            bankRequired = method.bankRequired,
                            currency = options.stockItem.currencyCode,
                            fee = method.feeFormatted
                        )
                    }
            }

            else -> null
        }
    }

    /**
     * Works like resolvePaymentMethod for the amount. An amount from the arguments is kept only if
     * it lies within the stock item's inclusive range. Example: with min 10 and max 100, 100 is
     * kept and 150 gives null.
     */
    internal fun resolveAmount(
        options: PinShopApi.Options,
        countryCode: String,
    ): MonetaryAmountTextResource? {
        return when {
            orderStatusArgs?.amount == null -> {
                defaultAmount(options)
            }

            countryCode.equals(orderStatusArgs?.countryId, ignoreCase = true) -> {
                val amount = orderStatusArgs?.amount
                if (amount != null && amount >= options.stockItem.minValue && amount <= options.stockItem.maxValue) {
                    MonetaryAmountTextResource(amount, options.stockItem.currencyCode)
                } else {
                    null
                }
            }

            else -> null
        }
    }

    /**
     * A limit error that is not a simple KYC one. The two checks exclude each other, so onContinue
     * tests isSimpleKycError first.
     */
    private fun isFddLimitError(throwable: Throwable): Boolean {
        return throwable is PscError && extractLimitType(throwable) != null && !isSimpleKycError(throwable)
    }

    /**
     * Needs both a limitType extra and a kycLevel extra equal to "simple", ignoring case.
     */
    private fun isSimpleKycError(throwable: Throwable): Boolean {
        return throwable is PscError && extractLimitType(throwable) != null &&
                (throwable.extras?.get("kycLevel") as String?).equals(
                    "simple",
                    ignoreCase = true
                )
    }

    private fun extractLimitType(throwable: Throwable): Int? {
        return if (throwable is PscError) {
            throwable.extras?.get("limitType") as Int?
        } else {
            null
        }
    }

    /**
     * Resource names are built from the limit type. Example: limitType 2 gives
     * "epin.native_order.error_limit_2" and "epin.native_order.error_period_2", each with a
     * fallback name if the resource does not exist. onContinue calls it only after a limit type
     * was found.
     */
    private fun fddLimitErrorMessage(limitType: Int?): TextResource.IdTextResource {
        return TextResource.IdTextResource(
            ResourceIds.fddLimitError,
            listOf(
                TextResource.ResourceNameTextResource(
                    "epin.native_order.error_limit_$limitType",
                    ResourceIds.resourceNameFallback
                ),
                TextResource.ResourceNameTextResource(
                    "epin.native_order.error_period_$limitType",
                    ResourceIds.resourceNameFallback
                )
            )
        )
    }

    /**
     * Same as the limit message but with only the limit name, no period.
     */
    private fun sddUpgradeErrorMessage(limitType: Int?): TextResource.IdTextResource {
        return TextResource.IdTextResource(
            ResourceIds.sddUpgradeError,
            listOf(
                TextResource.ResourceNameTextResource(
                    "epin.native_order.error_limit_$limitType",
                    ResourceIds.resourceNameFallback
                )
            )
        )
    }

    /**
     * Returns the last-used method unless the user has chosen a method, in which case the flag is
     * false.
     */
    private fun defaultPaymentMethod(options: PinShopApi.Options) =
        if (overrideLastUsedPaymentMethod != false) {
            options.lastUsedPaymentMethod?.let { method ->
                PaymentMethodUiModel(
                    key = method.key,
                    name = method.name,
                    bankRequired = method.bankRequired,
                    currency = options.stockItem.currencyCode,
                    fee = method.feeFormatted
                )
            }
        } else {
            null
        }

    private suspend fun PinShopApi.fetchConfigsAndOptions(
        languageCode: String
    ): Pair<PinShopApi.Configs, PinShopApi.Options> = coroutineScope {
        val configsDeferred = async { fetchConfigs() }
        val optionsDeferred = async {
            fetchOptions(
                language = languageCode
            )
        }

        configsDeferred.await().getOrThrow() to optionsDeferred.await().getOrThrow()
    }

    private fun defaultAmount(options: PinShopApi.Options) =
        if (overrideLastUsedFaceValue != false) {
            options.stockItem.lastUsedValue?.let { lastAmount ->
                MonetaryAmountTextResource(lastAmount, options.stockItem.currencyCode)
            }
        } else {
            null
        }

    /**
     * The face value is unwrapped with !!, so callers must only open bank search when an amount is
     * set. The method is stored only after send resumes, that is after the screen has taken the
     * BankSearch event.
     */
    private suspend fun OrderViewModel.openBankSelection(selectedPaymentMethod: PaymentMethodUiModel) {
        eventChannel.send(
            OrderEvent.BankSearch(
                selectedPaymentMethod.key,
                state.value.selectedFaceValue!!,
                selectedPaymentMethod.currency,
                state.value.selectedBank?.id
            )
        )
        state.update { it.copy(selectedPaymentMethod = selectedPaymentMethod, fetchError = false) }
    }

    fun setTermsAccepted(value: Boolean) {
        state.update { it.copy(acceptedTermsAndConditions = value) }
    }

    fun setPaymentSelected(value: Boolean) {
        // Marking the override stops the last-used auto top-up value from replacing the user's
        // choice.
        overrideLastUsedAutoTopUpValue = false
        state.update { it.copy(isAutoTopUpSelected = value) }
    }

    /**
     * A null item means no bank was chosen, so the earlier bank is kept. If there is still no
     * bank, the payment method is dropped and ClearPaymentSelection is sent. paymentMethodCleared
     * becomes true only when neither a bank nor a method was set; onPaymentMethodSelected then
     * ignores its next call once.
     */
    fun onBankSelected(item: ItemUiModel?) {
        selectedBank = if (item != null) BankUiModel(item.id, item.name) else selectedBank
        val paymentMethod = if (selectedBank != null) state.value.selectedPaymentMethod else null
        paymentMethodCleared = selectedBank == null && state.value.selectedPaymentMethod == null
        state.update { it.copy(selectedPaymentMethod = paymentMethod, selectedBank = selectedBank) }
        if (paymentMethod == null) {
            viewModelScope.launch {
                eventChannel.send(OrderEvent.ClearPaymentSelection)
            }
        }
    }

    /**
     * Returns the Job so callers can wait for the request. The amount and method are unwrapped
     * with !!, so this must only run once both are selected. createOrderInProgress is reset only
     * after the result event has been taken, because send suspends until then.
     */
    fun onContinue(): Job = viewModelScope.launch {
        state.update { it.copy(createOrderInProgress = true) }
        val value = state.value
        val amount = value.selectedFaceValue!!
        val paymentOptionKey = value.selectedPaymentMethod!!.key
        // Auto top-up is requested if the user selected it or it is enforced.
        val autoTopUp = value.isAutoTopUpSelected || value.isAutoTopUpEnforced
        val bankId = value.selectedBank?.id
        val request = PinShopApi.CreateOrderRequest(
            autoTopUp = autoTopUp,
            faceValue = amount,
            paymentMethodKey = paymentOptionKey,
            bankId = bankId
        )
        // A fresh session id is fetched for every order request.
        val sessionId = pscSessionIdRequester.fetchSessionId()
        val event = api.createOrder(sessionId, request).fold(
            onSuccess = { response ->
                OrderEvent.Redirect(response.redirectUrl, response.cancelUrl, response.returnUrl, request.autoTopUp)
            },
            onFailure = { error ->
                when {
                    isSimpleKycError(error) ->
                        OrderEvent.ShowSddUpgradeError(sddUpgradeErrorMessage(extractLimitType(error)))

                    isFddLimitError(error) ->
                        OrderEvent.ShowFddLimitError(fddLimitErrorMessage(extractLimitType(error)))

                    else -> OrderEvent.ShowError(error.toErrorText())
                }
            }
        )
        eventChannel.send(event)
        state.update { it.copy(createOrderInProgress = false) }
    }

    /**
     * Needs both a selected payment method and a face value; the !! calls throw otherwise.
     */
    fun onEditBankClicked() {
        viewModelScope.launch {
            eventChannel.send(
                OrderEvent.BankSearch(
                    state.value.selectedPaymentMethod!!.key,
                    state.value.selectedFaceValue!!,
                    state.value.selectedPaymentMethod!!.currency,
                    state.value.selectedBank?.id
                )
            )
        }
    }

    /**
     * Input that is null or cannot be parsed sets the amount to null.
     */
    fun onFaceValueChanged(faceValue: String?) {
        overrideLastUsedFaceValue = false
        val amount = faceValue?.parseBigDecimalOrNull()
        val paymentMethod = state.value.selectedPaymentMethod
        // A bank-required selection is reset when the amount changes, except when the new amount
        // equals the prefilled last-used amount. Example: with method X selected and the amount at
        // 20, typing 25 clears the bank and method. With lastUsedFaceValue 20, an entry of 20
        // keeps them.
        if (paymentMethod != null && paymentMethod.bankRequired && amount != state.value.selectedFaceValue &&
            !(state.value.lastUsedFaceValue != null && amount == state.value.lastUsedFaceValue?.amount)
        ) {
            // a bank selection depends on the amount, so it is reset
            state.update {
                selectedBank = null
                it.copy(selectedPaymentMethod = null, selectedBank = null)
            }
            viewModelScope.launch {
                eventChannel.send(OrderEvent.ClearPaymentSelection)
            }
        }
        // lastUsedFaceValue is cleared on every edit, so the exception above applies only to the
        // first change after prefill.
        state.update { it.copy(selectedFaceValue = amount, lastUsedFaceValue = null) }
    }

    fun onPaymentMethodSelected(paymentMethod: PaymentMethodUiModel, selected: Boolean) {
        overrideLastUsedPaymentMethod = false
        // As an edit drops the last-used amount, a selection drops the last-used method, which the
        // screen would otherwise select again on each render.
        state.update { it.copy(lastUsedPaymentMethod = null) }
        val selectedPaymentMethod = if (selected) paymentMethod else null
        viewModelScope.launch {
            when {
                // Consumes the flag set by onBankSelected and drops this selection once.
                paymentMethodCleared -> paymentMethodCleared = false

                // A bank-required method cannot be used before an amount is set, because bank
                // search needs the amount. The screen is told to show a message and to undo the
                // selection.
                selectedPaymentMethod != null && selectedPaymentMethod.bankRequired &&
                        state.value.selectedFaceValue == null -> {
                    eventChannel.send(OrderEvent.ShowSelectAmountMessage(paymentMethod.name))
                    eventChannel.send(OrderEvent.ClearPaymentSelection)
                }

                // With a bank already chosen (back from the bank search), only the method is applied.
                selectedPaymentMethod != null && selectedPaymentMethod.bankRequired && state.value.selectedBank != null ->
                    state.update { it.copy(selectedPaymentMethod = selectedPaymentMethod) }

                // The first selection of a bank-required method without a bank opens bank search.
                // The face value is known to be non-null here from the earlier branch.
                selectedPaymentMethod != null && selectedPaymentMethod.bankRequired ->
                    this@OrderViewModel.openBankSelection(selectedPaymentMethod)

                else -> {
                    // Covers deselection and methods without a bank. Any bank is cleared in both
                    // saved state and the view state.
                    selectedBank = null
                    state.update { it.copy(selectedPaymentMethod = selectedPaymentMethod, selectedBank = null) }
                }
            }
        }
    }

    /**
     * One-off instructions to the screen, delivered through eventChannel.
     */
    sealed interface OrderEvent {
        data object EpinDisabled : OrderEvent
        data object NativeNotSupportedFallback : OrderEvent

        data class ShowError(val messageTextResource: TextResource) : OrderEvent

        data class ShowSddUpgradeError(val messageTextResource: TextResource) : OrderEvent
        data class ShowFddLimitError(val messageTextResource: TextResource) : OrderEvent
        data class ShowSelectAmountMessage(val paymentMethodName: String) : OrderEvent
        data object ShowOrderFailedError : OrderEvent
        /**
         * URLs come from the create-order response; autoTopUp repeats the value sent in the
         * request.
         */
        data class Redirect(
            val url: String,
            val cancelUrl: String,
            val returnUrl: String,
            val autoTopUp: Boolean
        ) : OrderEvent

        /**
         * Carries what the bank search needs to list banks for a method, amount and currency.
         * selectedBankId lets the search mark the current bank.
         */
        data class BankSearch(
            val paymentMethodKey: String,
            val amount: BigDecimal,
            val currency: String,
            val selectedBankId: String?
        ) : OrderEvent

        data object ClearPaymentSelection : OrderEvent
    }

}

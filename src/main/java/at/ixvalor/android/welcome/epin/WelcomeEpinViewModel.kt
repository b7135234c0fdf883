/*
 * Drives a screen where the user picks a country, a face value, a payment method and, for some
 * methods, a bank before being sent on to login. Options for a country come from epinOpenApi and
 * are merged into one ViewState flow. User actions change that state and send one-off ViewEvents
 * through a channel for navigation, messages and clearing the payment choice. The chosen bank is
 * also kept in the SavedStateHandle and is copied into the state each time options load. A method
 * that needs a bank can only stay selected while the face value is in range, and a changed face
 * value drops such a method and its bank.
 */
package at.ixvalor.android.welcome.epin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.extensions.parseBigDecimalOrNull
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.LocaleProvider
import at.ixvalor.android.feature.pinshop.order.ViewState.BankUiModel
import at.ixvalor.android.feature.pinshop.order.ViewState.FaceValueSelectionButtonUiModel
import at.ixvalor.android.feature.pinshop.order.ViewState.PaymentMethodUiModel
import at.ixvalor.android.feature.pinshop.search.ItemUiModel
import countries.CountriesMapperUtil
import country.CountryProvider
import java.math.BigDecimal
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.resources2.ResourceIds

class WelcomeEpinViewModel(
    private val epinOpenApi: EpinOpenApi,
    private val countriesMapperUtil: CountriesMapperUtil,
    savedStateHandle: SavedStateHandle,
    countryProvider: CountryProvider,
    private val languageProvider: LocaleProvider
) : ViewModel() {

    /**
     * The only writable state; uiState exposes it read-only, and every handler changes it through
     * copy so that the other fields are kept.
     */
    private val _uiState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())

    /**
     * A rendezvous channel, so each send suspends in viewModelScope until the UI takes the event;
     * receiveAsFlow hands each event to exactly one collector.
     */
    private val eventChannel: Channel<ViewEvent> = Channel()
    private val eventFlow: Flow<ViewEvent> = eventChannel.receiveAsFlow()

    /**
     * Reads and writes go straight to the SavedStateHandle under SELECTED_BANK_SAVED_STATE_KEY, so
     * this value and _uiState.selectedBank are kept in step by hand in each handler.
     */
    private var selectedBank: BankUiModel? by SavedStateDelegate(
        savedStateHandle,
        SELECTED_BANK_SAVED_STATE_KEY
    )

    val uiState: Flow<ViewState>
        get() = _uiState

    val events: Flow<ViewEvent>
        get() = eventFlow

    init {
        // If the provider has no country code, nothing is loaded and initializationInProgress
        // stays true.
        loadPaymentOptionsForCountry(countryProvider.countryCode, languageProvider.currentLanguage())
    }

    fun onBankSelected(selectedBank: ItemUiModel?) {
        // A null argument, such as a cancelled bank search, keeps the bank already in the UI state
        // rather than clearing it.
        this.selectedBank = selectedBank?.let { BankUiModel(it.id, it.name) }
            ?: _uiState.value.selectedBank

        // un-select payment method if the user has not selected a bank
        val selectedPaymentMethod = _uiState.value.selectedPaymentMethod.takeIf { this.selectedBank != null }
        _uiState.update { it.copy(selectedPaymentMethod = selectedPaymentMethod, selectedBank = this.selectedBank) }

        // Only when no bank is known is the method dropped, e.g. a bank-required method picked,
        // bank search cancelled with no earlier bank, so the UI is told to clear its selection
        // too.
        if (selectedPaymentMethod == null) {
            viewModelScope.launch {
                eventChannel.send(ViewEvent.ClearPaymentSelection)
            }
        }
    }

    /**
     * A country picked in the country search: the payment options are loaded again for it.
     */
    fun onCountrySelected(country: ItemUiModel) {
        loadPaymentOptionsForCountry(country.id, languageProvider.currentLanguage())
    }

    fun onCountryClicked() {
        viewModelScope.launch {
            // The country id is null until options have loaded at least once.
            eventChannel.send(ViewEvent.CountrySearch(_uiState.value.countryId))
        }
    }

    fun onEditBankClicked() {
        viewModelScope.launch {
            // Both the payment method and the face value must already be set, or the !! below
            // throws; a missing country becomes an empty string.
            eventChannel.send(
                ViewEvent.BankSearch(
                    paymentMethodKey = _uiState.value.selectedPaymentMethod!!.key,
                    amount = _uiState.value.selectedFaceValue!!,
                    currency = _uiState.value.selectedPaymentMethod!!.currency,
                    countryId = _uiState.value.countryId ?: "",
                    selectedBankId = _uiState.value.selectedBank?.id
                )
            )
        }
    }

    fun onFaceValueChanged(faceValue: String?) {
        // Null or unparsable input leaves no face value selected.
        val newFaceValue = faceValue?.parseBigDecimalOrNull()

        // clear selectedPaymentMethod and selectedBank if this payment method
        // requires a bank and the selected face value has been changed
        if (_uiState.value.selectedPaymentMethod?.bankRequired == true
            && newFaceValue != _uiState.value.selectedFaceValue
        ) {
            selectedBank = null
            _uiState.update { it.copy(selectedPaymentMethod = null, selectedBank = null) }
            viewModelScope.launch {
                eventChannel.send(ViewEvent.ClearPaymentSelection)
            }
        }

        // Applied whether or not the selection was cleared above.
        _uiState.update { it.copy(selectedFaceValue = newFaceValue) }
    }

    fun onLoginClicked() {
        viewModelScope.launch {
            // Every field may be null; the login flow gets whatever has been chosen so far.
            eventChannel.send(
                ViewEvent.LoginRedirect(
                    _uiState.value.selectedFaceValue,
                    _uiState.value.selectedPaymentMethod?.key,
                    _uiState.value.countryId,
                    _uiState.value.selectedBank?.id
                )
            )
        }
    }

    /**
     * Example with range 10 to 100: a bank-required method with face value 50 and no bank opens
     * bank search; with face value 5 the choice is cleared and a message is shown; deselecting any
     * method (selected false) takes the last branch and clears both method and bank.
     */
    fun onPaymentMethodSelected(paymentMethod: PaymentMethodUiModel, selected: Boolean) {
        val selectedPaymentMethod = if (selected) paymentMethod else null
        viewModelScope.launch {
            if (selectedPaymentMethod?.bankRequired == true) {
                if (_uiState.value.isFaceValueInRange) {
                    if (_uiState.value.selectedBank == null) {
                        // open bank selection if the payment method is valid
                        // (= the user has selected an amount in the valid range)
                        // and the user has not yet selected a bank
                        openBankSelection(selectedPaymentMethod)
                    } else {
                        // update current payment method in state
                        _uiState.update { it.copy(selectedPaymentMethod = selectedPaymentMethod) }
                    }
                } else {
                    // un-select payment method if the user has not selected a valid amount
                    eventChannel.send(ViewEvent.ClearPaymentSelection)
                    // Uses the name of the tapped method, since selectedPaymentMethod is the same
                    // object here.
                    eventChannel.send(ViewEvent.ShowSelectAmountMessage(paymentMethod.name))
                }
            } else {
                // We have bank selection required if we select a payment option which requires one
                // we only reset it if we hit a payment option which doesn't and after that put it to null
                selectedBank = null
                // Covers both a method without a bank and a deselection, so the saved bank is
                // dropped as well.
                _uiState.update { it.copy(selectedPaymentMethod = selectedPaymentMethod, selectedBank = null) }
            }
        }
    }

    /**
     * Callers reach this only with the face value in range, so selectedFaceValue is non-null; the
     * state changes only after the UI has received the event, because the channel send suspends.
     */
    private suspend fun openBankSelection(selectedPaymentMethod: PaymentMethodUiModel) {
        eventChannel.send(
            ViewEvent.BankSearch(
                paymentMethodKey = selectedPaymentMethod.key,
                amount = _uiState.value.selectedFaceValue!!,
                currency = selectedPaymentMethod.currency,
                countryId = _uiState.value.countryId ?: "",
                selectedBankId = _uiState.value.selectedBank?.id,
            )
        )
        // update current payment method in state
        _uiState.update { it.copy(selectedPaymentMethod = selectedPaymentMethod) }
    }

    fun loadPaymentOptionsForCountry(countryId: String?, languageCode: String) {
        if (countryId == null) {
            return
        }

        viewModelScope.launch {
            // getOrNull turns any failed call into the error branch; a success replaces the
            // country data but keeps the selected method and face value.
            epinOpenApi
                .getOptions(countryId, languageCode)
                .getOrNull()
                ?.also { epinOptions ->
                    _uiState.update {
                        // Ends loading and clears any earlier error; selectedBank comes from the
                        // saved state, and a non-null lock reason marks the account locked.
                        it.copy(
                            initializationInProgress = false,
                            fetchError = false,
                            minFaceValue = epinOptions.stockItem.minValue,
                            maxFaceValue = epinOptions.stockItem.maxValue,
                            faceValueCurrencyCode = epinOptions.stockItem.currencyCode,
                            paymentMethods = epinOptions.paymentMethods.map { paymentMethod ->
                                PaymentMethodUiModel(
                                    paymentMethod.key,
                                    paymentMethod.name,
                                    paymentMethod.bankRequired,
                                    epinOptions.stockItem.currencyCode,
                                    paymentMethod.feeFormatted
                                )
                            },
                            selectedBank = selectedBank,
                            lockedForTransactions = epinOptions.accountLockReason != null,
                            faceValueSelectionButtons = epinOptions.buttonValues.map {
                                // Button labels are prices in the stock currency, shown without
                                // fraction digits.
                                FaceValueSelectionButtonUiModel(
                                    TextResource.PriceTextResource(
                                        it,
                                        epinOptions.stockItem.currencyCode,
                                        TextResource.TextResourceFormatOptions(fractionDigits = 0)
                                    )
                                )
                            },
                            countryIcon = countriesMapperUtil.countryIcon(countryId),
                            countryId = countryId
                        )
                    }
                }
                ?: run {
                    // Earlier options, if any, stay in place; only the flags change.
                    _uiState.update {
                        it.copy(initializationInProgress = false, fetchError = true)
                    }
                }
        }
    }

    /**
     * One-off messages to the screen; each is sent once through the channel and is not kept in
     * ViewState.
     */
    sealed interface ViewEvent {
        data class LoginRedirect(
            val amount: BigDecimal?,
            val paymentKey: String?,
            val countryId: String?,
            val bankId: String?,
        ) : ViewEvent

        data class CountrySearch(val selectedCountryId: String?) : ViewEvent

        /**
         * amount and currency are non-null, so a bank search can only be sent once a face value
         * and a method are known.
         */
        data class BankSearch(
            val paymentMethodKey: String,
            val amount: BigDecimal,
            val currency: String,
            val countryId: String,
            val selectedBankId: String?
        ) : ViewEvent

        data object ClearPaymentSelection : ViewEvent

        data class ShowSelectAmountMessage(val paymentMethodName: String) : ViewEvent
    }

    /**
     * The defaults stand until the first successful load: an empty 0 to 0 range, a placeholder
     * currency and no payment methods.
     */
    data class ViewState(
        val initializationInProgress: Boolean = true,
        val minFaceValue: BigDecimal = BigDecimal.ZERO,
        val maxFaceValue: BigDecimal = BigDecimal.ZERO,
        val faceValueCurrencyCode: String = "n/a",
        val paymentMethods: List<PaymentMethodUiModel> = emptyList(),
        val selectedPaymentMethod: PaymentMethodUiModel? = null,
        val selectedBank: BankUiModel? = null,
        val selectedFaceValue: BigDecimal? = null,
        val lockedForTransactions: Boolean = false,
        val fetchError: Boolean = false,
        val faceValueSelectionButtons: List<FaceValueSelectionButtonUiModel> = emptyList(),
        val countryIcon: Int = 0,
        val countryId: String? = null,
    ) {

        /**
         * Both bounds are inclusive and compareTo ignores scale; with a range of 10 to 100, both
         * 10 and 100.00 are in range and 100.01 is not.
         */
        val isFaceValueInRange: Boolean
            get() = selectedFaceValue != null
                && selectedFaceValue <= maxFaceValue
                && selectedFaceValue >= minFaceValue

        /**
         * False while no face value is selected, even though that is also out of range.
         */
        val isFaceValueAboveMax: Boolean
            get() = selectedFaceValue != null
                && selectedFaceValue > maxFaceValue

        // Shows the min - max range unless a face value outside of it is selected
        val faceValueText: TextResource
            get() = if (selectedFaceValue != null && !isFaceValueInRange) {
                // An out-of-range value hides the range hint, which selectionErrorText shows
                // instead.
                TextResource.IdTextResource.DEFAULT
            } else {
                TextResource.IdTextResource(
                    ResourceIds.general_between_min_max,
                    arrayListOf(
                        TextResource.PriceTextResource(minFaceValue, faceValueCurrencyCode),
                        TextResource.PriceTextResource(maxFaceValue, faceValueCurrencyCode)
                    )
                )
            }

        /**
         * The opposite of faceValueText: for any state exactly one of the two carries the min to
         * max text and the other is DEFAULT.
         */
        val selectionErrorText: TextResource
            get() = if (selectedFaceValue != null && !isFaceValueInRange) {
                TextResource.IdTextResource(
                    ResourceIds.general_between_min_max,
                    arrayListOf(
                        TextResource.PriceTextResource(minFaceValue, faceValueCurrencyCode),
                        TextResource.PriceTextResource(maxFaceValue, faceValueCurrencyCode)
                    )
                )
            } else {
                TextResource.IdTextResource.DEFAULT
            }
    }

    /**
     * Backs a property with a SavedStateHandle entry; a missing key reads as null, so it suits
     * nullable types only.
     */
    private class SavedStateDelegate<T>(
        private val handle: SavedStateHandle,
        private val key: String
    ) : ReadWriteProperty<ViewModel, T> {

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: ViewModel, property: KProperty<*>): T =
            handle.get<T>(key) as T

        override fun setValue(thisRef: ViewModel, property: KProperty<*>, value: T) {
            // Setting null stores null under the key rather than removing it, and the next read
            // returns null either way.
            handle[key] = value
        }
    }

    private companion object {
        /**
         * The handle key under which the selected bank is saved.
         */
        private const val SELECTED_BANK_SAVED_STATE_KEY = "SELECTED_BANK"
    }
}

/*
 * Loads the customer's card delivery address, lets the screen replace its third address line, and
 * on proceeding fetches delivery options for the address country to pick the next screen. The
 * address lives in the shared IbanDeliveryState store and is mirrored into a ViewData state flow,
 * while one-off navigation goes out through a channel-backed event flow. Each logged-in session
 * emission triggers a fresh load, and onNextClick requires that an address has already been stored
 * because it reads the country with a non-null assertion.
 */
package at.ixvalor.android.feature.iban.deliveryaddress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.session.CustomerInMemorySession
import at.ixvalor.android.feature.iban.CardDeliveryAddress
import at.ixvalor.android.feature.iban.CardDeliveryApi
import at.ixvalor.android.feature.iban.CardDeliveryOptionsResponse
import at.ixvalor.android.feature.iban.IbanDeliveryState
import at.ixvalor.android.feature.iban.IbanTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChooseDeliveryAddressViewModel(
    private val session: CustomerInMemorySession,
    private val dataStore: IbanDeliveryState,
    private val api: CardDeliveryApi,
    private val ioDispatcher: CoroutineDispatcher,
    private val tracker: IbanTracker,
) : ViewModel() {

    /**
     * Loading starts true so the screen shows progress until the first fetch resolves; a failed
     * fetch sets the error but keeps whatever address was shown before.
     */
    data class ViewData(
        val address: CardDeliveryAddress? = null,
        val loading: Boolean = true,
        val error: Throwable? = null
    )

    sealed interface ViewEvent {
        object ProceedToConfirm : ViewEvent
        object ShowDeliveryOptions : ViewEvent
        object EditAddress : ViewEvent
    }

    private val stateFlow = MutableStateFlow(ViewData())
    val state: Flow<ViewData>
        get() = stateFlow

    /**
     * A default Channel has no buffer, so send suspends until the screen collects, and
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<ViewEvent>()
    val events: Flow<ViewEvent> = eventChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            // reload the delivery address on every session state emission
            session.getLoggedInStates().collect {
                // The store is written first and the state reads back from it, so later edits to
                // addressLine3 apply to the same stored address.
                fetchDeliveryAddress()
                    .onSuccess { address ->
                        dataStore.deliveryAddress = address
                        stateFlow.update { state ->
                            state.copy(
                                address = dataStore.deliveryAddress,
                                loading = false,
                                error = null
                            )
                        }
                    }
                    .onFailure { throwable ->
                        stateFlow.update { state ->
                            state.copy(
                                error = throwable,
                                loading = false
                            )
                        }
                    }
            }
        }
    }

    private suspend fun fetchDeliveryAddress(): Result<CardDeliveryAddress> {
        // The API call runs on ioDispatcher and its outcome is passed on unchanged as a Result.
        return withContext(ioDispatcher) {
            api.getCardDeliveryAddress().fold(
                onSuccess = { Result.success(it) },
                onFailure = { Result.failure(it) }
            )
        }
    }

    private suspend fun fetchDeliveryOptions(countryCode: String): Result<CardDeliveryOptionsResponse> {
        return withContext(ioDispatcher) {
            api.getDeliveryOptions(countryCode).fold(
                onSuccess = { Result.success(it) },
                onFailure = { Result.failure(it) }
            )
        }
    }

    private fun updateAddressDetails(addressDetails: String) {
        // If no address is stored yet, this stays null and the typed details are dropped;
        // otherwise only addressLine3 changes and the other fields are kept.
        dataStore.deliveryAddress = dataStore.deliveryAddress?.copy(addressLine3 = addressDetails)
        stateFlow.update { state ->
            state.copy(
                address = dataStore.deliveryAddress
            )
        }
    }

    fun onEditDeliveryAddressClick(addressDetails: String) {
        tracker.trackEditAddress()
        updateAddressDetails(addressDetails = addressDetails)
        // The event is sent inside a coroutine because send suspends until the screen receives it.
        viewModelScope.launch {
            eventChannel.send(ViewEvent.EditAddress)
        }
    }

    fun onNextClick(addressDetails: String) {
        tracker.trackNextOnAddress()
        updateAddressDetails(addressDetails = addressDetails)
        viewModelScope.launch {
            stateFlow.update { state ->
                state.copy(loading = true)
            }

            // Uses the address after updateAddressDetails has written the typed details into the
            // store.
            val country = dataStore.deliveryAddress!!.country

            fetchDeliveryOptions(countryCode = country)
                .onSuccess { optionsResponse ->
                    stateFlow.update { state ->
                        state.copy(loading = false)
                    }

                    // if there is only one option provided for delivery, proceed directly to confirm delivery view,
                    // removing the need to choose an option
                    if (optionsResponse.deliveryOptions.size == 1) {
                        dataStore.deliveryOption = optionsResponse.deliveryOptions[0]
                        eventChannel.send(ViewEvent.ProceedToConfirm)
                    } else {
                        // Zero options also land here, so an empty list still shows the options
                        // screen rather than confirming.
                        dataStore.deliveryOptions = optionsResponse.deliveryOptions
                        eventChannel.send(ViewEvent.ShowDeliveryOptions)
                    }
                }
                .onFailure { throwable ->
                    stateFlow.update { state ->
                        state.copy(error = throwable, loading = false)
                    }
                }
        }
    }

    /**
     * Only a true flag refreshes the view, clearing loading and showing whatever address the store
     * now holds; false leaves the state untouched.
     */
    fun onAddressUpdated(addressUpdated: Boolean) {
        if (addressUpdated) {
            stateFlow.update { state ->
                state.copy(loading = false, address = dataStore.deliveryAddress)
            }
        }
    }

}

package at.ixvalor.android.feature.iban.deliveryaddress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.iban.CardDeliveryAddress
import at.ixvalor.android.feature.iban.CardDeliveryApi
import at.ixvalor.android.feature.iban.IbanDeliveryState
import at.ixvalor.android.feature.iban.ValidatedAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.resources2.ResourceIds

class EditDeliveryAddressViewModel(
    private val dataStore: IbanDeliveryState,
    private val api: CardDeliveryApi
) : ViewModel() {

    data class ViewData(
        val validatingAddress: Boolean = false,
        val address: CardDeliveryAddress?,
        val errors: Map<String, TextResource> = emptyMap(),
        val done: Boolean = false
    )

    private val state = MutableStateFlow(
        ViewData(address = dataStore.deliveryAddress) // Initialize view state with delivery address
    )

    val uiState: Flow<ViewData> = state // Expose flow to observe view state

    fun submitAddress(
        addressLine1: String,
        addressLine2: String,
        city: String,
        zipCode: String,
        addressDetails: String
    ) = viewModelScope.launch {

        // Requires a non-null address in state; a null one throws here.
        val address = state.value.address!!.copy(
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            addressLine3 = addressDetails, // Address details are stored as address line 3
            zipCode = zipCode,
            city = city
        )

        // Update state to indicate address validation
        state.update { it.copy(validatingAddress = true, address = address) }

        // API call to validate address
        val validatedAddress = api.validateAddress(address).getOrDefault(
            ValidatedAddress(address, emptyList()) // Fall back to no errors if the call fails
        )

        // Convert errors to be displayed in the view
        val errors: Map<String, TextResource> = validatedAddress.errors
            .associate {
                // Keyed by field name; if two errors share a field, the later one wins. Condition
                // "REQUIRED" becomes "iban.common.validation_error_required".
                it.fieldName to TextResource.ResourceNameTextResource(
                    "iban.common.validation_error_${it.condition.lowercase()}",
                    ResourceIds.validation_error_fallback
                )
            }

        // If no errors, persist the address in data store
        if (errors.isEmpty()) {
            // Only an address with no errors is written to the data store.
            dataStore.deliveryAddress = address
        }

        // Update state with validation result and errors
        state.update {
            it.copy(
                validatingAddress = false,
                errors = errors,
                done = errors.isEmpty() // Set as done if there are no errors
            )
        }
    }
}

/*
 * Result of address validation: the address as the server returned it, plus its validation errors.
 */
package at.ixvalor.android.feature.iban

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ValidatedAddress(
    @SerializedName("address") val address: CardDeliveryAddress,
    @SerializedName("validation_errors") private val validationErrors: List<ValidationError>
) {
    /**
     * Recomputed on each read from the private raw list, dropping errors on country, lastName and
     * firstName. For example, errors on firstName and city leave only the city error.
     */
    val errors: List<ValidationError>
        get() = validationErrors.filterEditableFields()

    private fun List<ValidationError>.filterEditableFields() = filter {
        it.fieldName != "country" && it.fieldName != "lastName" && it.fieldName != "firstName"
    }
}

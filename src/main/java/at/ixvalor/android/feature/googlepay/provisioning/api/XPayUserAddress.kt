/*
 * Holds a user's postal address and phone number, read from JSON by Gson, where the key
 * postal_code fills postalCode.
 */
package at.ixvalor.android.feature.googlepay.provisioning.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class XPayUserAddress(
    val name: String,
    val address1: String,
    val address2: String,
    val city: String,
    val state: String,
    @SerializedName("postal_code")
    val postalCode: String,
    val country: String,
    val phone: String
)

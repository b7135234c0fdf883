/*
 * Holds a card delivery address that Gson maps from snake_case JSON keys. kotlinx.serialization
 * can also encode it, and @Parcelize lets it pass between Android components as a Parcel.
 */
package at.ixvalor.android.feature.iban

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import com.google.gson.annotations.SerializedName

@Keep
@Parcelize
@Serializable
data class CardDeliveryAddress(
    @SerializedName("address_1")
    val addressLine1: String?,

    @SerializedName("address_2")
    val addressLine2: String?,

    @SerializedName("address_3")
    val addressLine3: String?,

    @SerializedName("zip_code")
    val zipCode: String?,

    val city: String?,

    val country: String,

    val state: String?,

    @SerializedName("first_name")
    val firstName: String?,

    @SerializedName("last_name")
    val lastName: String?
) : Parcelable

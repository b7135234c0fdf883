package at.ixvalor.android.feature.iban

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import xe.c_2

@Keep
@Parcelize
@Serializable
data class CardDeliveryAddress(
    @c_2("address_1")
    val addressLine1: String?,

    @c_2("address_2")
    val addressLine2: String?,

    @c_2("address_3")
    val addressLine3: String?,

    @c_2("zip_code")
    val zipCode: String?,

    val city: String?,

    val country: String,

    val state: String?,

    @c_2("first_name")
    val firstName: String?,

    @c_2("last_name")
    val lastName: String?
) : Parcelable

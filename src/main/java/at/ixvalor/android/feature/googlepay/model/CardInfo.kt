/*
 * Carries a card's client code and last digits as a nullable, parcelable JSON model.
 */
package at.ixvalor.android.feature.googlepay.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Parcelize
@Serializable
data class CardInfo(
    @SerializedName("card_client_code")
    val cardClientCode: String?,
    @SerializedName("last_digits")
    val lastDigits: String?
) : Parcelable

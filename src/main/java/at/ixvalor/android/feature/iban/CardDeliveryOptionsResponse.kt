/*
 * Wraps the delivery_options JSON array, which Gson reads into a mutable list of delivery options.
 */
package at.ixvalor.android.feature.iban

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CardDeliveryOptionsResponse(
    @SerializedName("delivery_options")
    var deliveryOptions: ArrayList<CardDeliveryOption>
)

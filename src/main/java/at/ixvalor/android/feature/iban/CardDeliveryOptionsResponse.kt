package at.ixvalor.android.feature.iban

import androidx.annotation.Keep
import xe.c_2

/**
 * deliveryOptions is a var ArrayList, so holders can replace or mutate the list.
 */
@Keep
data class CardDeliveryOptionsResponse(
    @c_2("delivery_options")
    var deliveryOptions: ArrayList<CardDeliveryOption>
)

/*
 * Builds the checkout summary's display model from the IBAN delivery state. The companion factory
 * reads the plan and the optional delivery option, and picks a virtual or physical card label from
 * the plan. It adds the delivery price to the plan price for the total and wraps the amounts as
 * price text resources.
 */
package at.ixvalor.android.feature.iban.checkout

import at.ixvalor.android.core.common.format.TextResource.IdTextResource
import at.ixvalor.android.core.common.format.TextResource.PriceTextResource
import at.ixvalor.android.feature.iban.CardDeliveryOption
import at.ixvalor.android.feature.iban.IbanDeliveryState
import at.ixvalor.android.feature.iban.deliveryaddress.formatAddress
import app.resources2.ResourceIds

internal data class CheckoutModel(
    val planTitle: String,
    val cardType: IdTextResource,
    val subscriptionFee: PriceTextResource,
    val totalAmount: PriceTextResource,
    val deliveryModel: DeliveryModel?,
) {
    data class DeliveryModel(
        val deliveryFee: PriceTextResource,
        val deliveryAddress: String?,
        val deliveryOption: CardDeliveryOption,
    )

    companion object {
        fun fromDataStore(dataStore: IbanDeliveryState): CheckoutModel? {
            // Without a plan there is nothing to show, so the caller gets null.
            val plan = dataStore.plan ?: return null
            val deliveryOption: CardDeliveryOption? = dataStore.deliveryOption

            val cardType = if (plan.virtualCardsOnly) {
                IdTextResource(ResourceIds.ibanCardTypeVirtual)
            } else {
                IdTextResource(ResourceIds.ibanCardTypePhysical)
            }

            // Example: a plan price of 5 with a delivery price of 2 gives a total of 7, and with
            // no delivery option the total is the plan price.
            val totalAmount = if (deliveryOption != null) {
                plan.price.add(deliveryOption.price)
            } else {
                plan.price
            }

            return CheckoutModel(
                planTitle = plan.title,
                cardType = cardType,
                subscriptionFee = PriceTextResource(plan.price, plan.currency),
                totalAmount = PriceTextResource(totalAmount, plan.currency),
                deliveryModel = deliveryOption?.let {
                    // The address can still be null when an option is chosen but no address is
                    // stored.
                    val address = dataStore.deliveryAddress?.formatAddress()

                    DeliveryModel(
                        deliveryFee = PriceTextResource(it.price, it.currency),
                        deliveryAddress = address,
                        deliveryOption = it,
                    )
                },
            )
        }
    }
}

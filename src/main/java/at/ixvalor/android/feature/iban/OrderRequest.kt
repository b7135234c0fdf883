/*
 * Builds the body of a card order request, sent as JSON through Gson's SerializedName keys.
 * createOrderRequest reads an IbanDeliveryState, turns its delivery address into this wire shape
 * with toDeliveryAddress, and takes the card type and plan id from its plan.
 */
package at.ixvalor.android.feature.iban

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderRequest(
    @SerializedName("card_order_data")
    val cardOrderData: CardData?,
    @SerializedName("yearly_plan_id")
    val yearlyPlanId: String?
) {
    @Keep
    data class CardData(
        @SerializedName("card_type")
        val cardType: String,
        @SerializedName("card_delivery_address")
        val cardDeliveryAddress: DeliveryAddress?,
        @SerializedName("card_delivery_option_id")
        val cardDeliveryOptionId: String?
    )

    /**
     * title, state and country have no SerializedName, so Gson uses the property names as keys.
     */
    @Keep
    data class DeliveryAddress(
        @SerializedName("first_name")
        val firstName: String?,
        @SerializedName("last_name")
        val lastName: String?,
        val title: String? = null,
        @SerializedName("city")
        val city: String?,
        @SerializedName("zip_code")
        val zipCode: String?,
        @SerializedName("address_1")
        val address1: String?,
        @SerializedName("address_2")
        val address2: String?,
        @SerializedName("address_3")
        val address3: String? = null,
        val state: String?,
        val country: String?
    )

    companion object {
        /**
         * Copies field by field, renaming the addressLine fields to address1 to address3. title is
         * never set here, so it stays null.
         */
        fun CardDeliveryAddress.toDeliveryAddress(): DeliveryAddress =
            DeliveryAddress(
                firstName = firstName,
                lastName = lastName,
                city = city,
                zipCode = zipCode,
                address1 = addressLine1,
                address2 = addressLine2,
                address3 = addressLine3,
                state = state,
                country = country
            )

        fun createOrderRequest(dataStore: IbanDeliveryState): OrderRequest? {
            // A missing address or delivery option gives null fields in the request; it does not
            // stop the request from being built.
            val deliveryAddress: DeliveryAddress? = dataStore.deliveryAddress?.toDeliveryAddress()
            val deliveryOption = dataStore.deliveryOption

            // The card type and the plan id both come from the plan, so without a plan this
            // returns null.
            val plan = dataStore.plan ?: return null
            return OrderRequest(
                CardData(
                    plan.cardType,
                    deliveryAddress,
                    deliveryOption?.id
                ),
                plan.id
            )
        }
    }
}

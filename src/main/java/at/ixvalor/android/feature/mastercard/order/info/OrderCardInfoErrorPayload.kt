/*
 * Holds the customer and annual-fee details carried in an order-card info error response, as
 * nested immutable data classes.
 */
package at.ixvalor.android.feature.mastercard.order.info

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class OrderCardInfoErrorPayload(
    val customer: Customer,
    val orderingInformation: OrderInfo,
) {
    @Keep
    data class AnnualFee(
        val value: BigDecimal,
        val currencyCode: String,
    )

    @Keep
    data class Customer(
        val name: String,
        val address: OrderAddress,
    )

    @Keep
    data class OrderAddress(
        val street: String,
        val zipCode: String,
        val city: String,
        val country: String?,
    )

    @Keep
    data class OrderInfo(
        val annualFee: AnnualFee,
    )
}

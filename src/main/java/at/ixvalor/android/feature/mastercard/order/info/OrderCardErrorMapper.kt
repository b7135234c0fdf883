/*
 * Turns a failed card-info request into display data. Only a PscError with code 400220411 carries
 * ordering details; its extras are converted into an OrderCardInfoErrorPayload and flattened into
 * an OrderCardInfo, and every other throwable yields null.
 */
package at.ixvalor.android.feature.mastercard.order.info

import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.gson.GsonMapConverter
import at.ixvalor.android.core.network.error.PscError
import at.ixvalor.android.feature.mastercard.order.OrderCardInfo

class OrderCardErrorMapper(
    private val keyValueMapper: GsonMapConverter
) {
    fun toOrderCardInfo(error: Throwable): OrderCardInfo? {
        if (error is PscError) {
            val pscError = error
            // The ordering information is carried in the payload of this error code
            if (pscError.codeInt == 400220411) {
                // Converts the error's extras map through the Gson-backed converter into the typed
                // payload read below.
                val errorPayload = keyValueMapper.convert(pscError.extras, OrderCardInfoErrorPayload::class.java)
                // Zip code and city are joined with one space, so "1010" and "Wien" become "1010
                // Wien".
                return OrderCardInfo(
                    TextResource.PriceTextResource(
                        errorPayload.orderingInformation.annualFee.value,
                        errorPayload.orderingInformation.annualFee.currencyCode
                    ),
                    errorPayload.customer.name,
                    errorPayload.customer.address.street,
                    errorPayload.customer.address.zipCode + " " + errorPayload.customer.address.city,
                    errorPayload.customer.address.country
                )
            }
        }
        return null
    }
}

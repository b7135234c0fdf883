/*
 * Derives the display text for an order's details from its status string, giving each known status
 * its own resource and any other status a generic unavailable notice.
 */
package app.dashboard.transactions

import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.dashboard.common.model.ShopOrder
import app.resources2.ResourceIds

internal fun ShopOrder.OrderDetails.toTextResource(): TextResource = resolveStatusText()

private fun ShopOrder.OrderDetails.resolveStatusText(): TextResource {
    // A SUCCESS order shows its pin verbatim, or the pin-unavailable resource when the pin is
    // null.
    return when (status) {
        "SUCCESS" -> (pin?.let(TextResource::SimpleTextResource) ?: TextResource.IdTextResource(ResourceIds.orderPinUnavailable))
        "PENDING" -> TextResource.IdTextResource(ResourceIds.orderPending)
        "CHARGEBACK" -> TextResource.IdTextResource(ResourceIds.orderChargeback)
        "FAILED" -> TextResource.IdTextResource(ResourceIds.orderFailed)
        else -> TextResource.IdTextResource(ResourceIds.orderDetailsUnavailable)
    }
}

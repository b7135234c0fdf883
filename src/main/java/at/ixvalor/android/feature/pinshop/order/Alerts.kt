/*
 * Extension functions that let PinShopOrderFragment raise bottom-sheet alerts, each through its
 * bottomSheetAlerter.showError with a message and button titles. Only the upgrade alert attaches a
 * button action and a second button; the others show a single OK button.
 */
package at.ixvalor.android.feature.pinshop.order

import app.resources2.ResourceIds
import at.ixvalor.android.core.common.format.TextResource

internal fun PinShopOrderFragment.showMessage(messageTextResource: TextResource) {
    bottomSheetAlerter.showError(
        message = messageTextResource,
        primaryButtonTitle = TextResource.IdTextResource(ResourceIds.okButton)
    )
}

internal fun PinShopOrderFragment.showGenericError() {
    bottomSheetAlerter.showError(
        message = TextResource.IdTextResource(ResourceIds.genericError),
        primaryButtonTitle = TextResource.IdTextResource(ResourceIds.okButton)
    )
}

/**
 * The upgrade button calls navigator.openUpgrade(), while no action is passed for the cancel
 * button.
 */
internal fun PinShopOrderFragment.onShowUpgradeError(messageTextResource: TextResource) {
    bottomSheetAlerter.showError(
        message = messageTextResource,
        primaryButtonTitle = TextResource.IdTextResource(ResourceIds.upgradeButton),
        primaryButtonAction = { navigator.openUpgrade() },
        secondaryButtonTitle = TextResource.IdTextResource(ResourceIds.cancelButton)
    )
}

/**
 * The payment method string goes in unchanged as the message's format argument, wrapped in a
 * SimpleTextResource.
 */
internal fun PinShopOrderFragment.showPaymentMethodAlert(paymentMethod: String) {
    bottomSheetAlerter.showError(
        header = TextResource.IdTextResource(ResourceIds.paymentMethodAlertTitle),
        message = TextResource.IdTextResource(
            ResourceIds.paymentMethodAlertMessage,
            listOf(TextResource.SimpleTextResource(paymentMethod))
        ),
        primaryButtonTitle = TextResource.IdTextResource(ResourceIds.okButton)
    )
}

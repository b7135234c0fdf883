package at.ixvalor.android.feature.pinshop

import at.ixvalor.android.core.common.format.TextResource

/**
 * Shows an error alert with a close button and the provided failure reason.
 *
 * @param messageTextResource The message text of the error.
 */
internal fun SuccessFragment.showAlert(messageTextResource: TextResource) {
    // Only a close button is offered here, with no click handler passed, unlike the upgrade
    // variant below.
    bottomSheetAlerter.showError(
        message = messageTextResource,
        primaryButtonTitle = TextResource.IdTextResource(R.string.button__close),
    )
}

/**
 * Shows an alert with an upgrade button and a close button with the provided failure reason.
 *
 * @param messageTextResource The message text of the alert.
 */
internal fun SuccessFragment.showAlertWithUpgrade(messageTextResource: TextResource) {
    // The primary button leads to the upgrade flow through callbacks; the secondary button only
    // closes the sheet.
    bottomSheetAlerter.showInfo(
        message = messageTextResource,
        primaryButtonTitle = TextResource.IdTextResource(R.string.error_bottom_sheet_buy_more_button),
        primaryButtonAction = navigator::openUpgrade,
        secondaryButtonTitle = TextResource.IdTextResource(R.string.button__close),
    )
}

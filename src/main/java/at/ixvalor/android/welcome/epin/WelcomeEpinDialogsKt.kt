/*
 * Shows an info bottom sheet on the welcome ePIN fragment with a title, a description string
 * formatted with the payment method name, and a dismiss button label.
 */
package at.ixvalor.android.welcome.epin

import at.ixvalor.android.core.common.format.TextResource
import resources.R.string

internal fun WelcomeEpinFragment.showPaymentMethodAlert(paymentMethod: String) {
    bottomSheetAlerter.showInfo(
        TextResource.IdTextResource(string.wecome_epin_title),
        TextResource.IdTextResource(
            string.wecome_epin_bankNotAvailable_description,
            listOf(TextResource.SimpleTextResource(paymentMethod))
        ),
        TextResource.IdTextResource(string.All_general_actionButton_gotItButton)
    )
}

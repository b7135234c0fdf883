/*
 * Extension functions wire two bindings for the paysafecash flow. The form's barcode button opens
 * the terms route. The loading binding shows a spinner, the terms text with an accept button, or
 * an error without one. Accepting runs the caller's callback first and then navigates to the intro
 * route.
 */
package at.ixvalor.android.feature.iban.topup.paysafecash

import androidx.core.view.isVisible
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.util.applyMarginInsets
import at.ixvalor.android.core.common.util.navigateByRoute
import at.ixvalor.android.core.common.util.navigateTo
import app.iban.binding.IbanFormBinding3
import app.iban.binding.IbanLoadingBinding2
import at.ixvalor.android.feature.iban.topup.IbanTopUpNavigation

internal fun IbanFormBinding3.init() {
    // Only the top inset is applied
    toolbar.applyMarginInsets(false, true, false, false)

    btnGetBarcode.setDebouncedClickListener { onGetBarcodeClicked() }
}

internal fun IbanLoadingBinding2.init(onBtnAcceptClicked: () -> Unit) {
    // Only the top inset is applied
    toolbar.applyMarginInsets(false, true, false, false)

    btnAccept.setDebouncedClickListener { onAcceptClicked(onBtnAcceptClicked) }
}

private fun IbanFormBinding3.onGetBarcodeClicked() {
    navigateTo(IbanTopUpNavigation.paysafecashTermsAndConditionsRoute)
}

private fun IbanLoadingBinding2.onAcceptClicked(onBtnAcceptClicked: () -> Unit) {
    // The callback runs before navigation, so whatever it records is started before the intro
    // screen appears.
    onBtnAcceptClicked()
    // A non-inclusive pop to the intro route together with launchSingleTop returns to an intro
    // entry already on the stack and drops everything above it, rather than stacking a second
    // copy.
    navigateByRoute(
        IbanTopUpNavigation.paysafecashTopUpIntroRoute.fullRoute,
        navOptions {
            launchSingleTop = true
            popUpTo(IbanTopUpNavigation.paysafecashTopUpIntroRoute.fullRoute) {
                inclusive = false
            }
        }
    )
}

internal fun IbanLoadingBinding2.showLoading() {
    svContent.isVisible = false
    pbLoading.isVisible = true
}

internal fun IbanLoadingBinding2.showTerms(terms: String) {
    pbLoading.isVisible = false
    svContent.isVisible = true

    ivError.isVisible = false

    messageText.text = terms
    btnAccept.isVisible = true
}

/**
 * A null error leaves the message empty while the icon shows, and hiding the accept button means
 * terms cannot be accepted from this state.
 */
internal fun IbanLoadingBinding2.showError(error: String?) {
    pbLoading.isVisible = false
    svContent.isVisible = true

    ivError.isVisible = true

    messageText.text = error
    btnAccept.isVisible = false
}

/*
 * Binds the verification screen. Buttons forward debounced clicks to the given callbacks. Each
 * state shows or hides the loading overlay, and Prompt also fills the title with the card's last
 * digits and the device name.
 */
package at.ixvalor.android.feature.googlepay.baseverification

import android.view.View
import at.ixvalor.android.core.common.extensions.bindingFormattedString
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import app.binding.ForceUpdateBinding
import app.resources2.ResourceIds

fun ForceUpdateBinding.bindButtons(
    onActivateClicked: () -> Unit,
    onSkipClicked: () -> Unit
) {
    primaryButton.setDebouncedClickListener { onActivateClicked() }
    secondaryButton.setDebouncedClickListener { onSkipClicked() }
}

/**
 * Init counts as busy, so the overlay covers the screen while the token is still being resolved.
 */
fun VerificationViewModel.ViewState.isBusy() = this is VerificationViewModel.ViewState.Loading || this == VerificationViewModel.ViewState.Init
fun ForceUpdateBinding.bindState(state: VerificationViewModel.ViewState) {
    loadingOverlay.visibility = if (state.isBusy()) View.VISIBLE else View.GONE

    if (state !is VerificationViewModel.ViewState.Prompt) return

    // Missing values fall back to dash placeholders, so the title is always formatted.
    val lastDigits = state.tokenInfo.card?.lastDigits ?: "----"
    val deviceName = state.tokenInfo.device.name ?: "--"

    title.text = bindingFormattedString(ResourceIds.verificationPromptTitle, lastDigits, deviceName)
}

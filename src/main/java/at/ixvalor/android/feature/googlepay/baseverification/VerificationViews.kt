package at.ixvalor.android.feature.googlepay.baseverification

import android.view.View
import at.ixvalor.android.core.common.extensions.getBindingFormattedString
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import app.binding.ForceUpdateBinding
import app.resources2.ResourceIds

fun ForceUpdateBinding.bindButtons(
    onActivateClicked: () -> Unit,
    onSkipClicked: () -> Unit
) {
    btnActivate.setDebouncedClickListener { onActivateClicked() }
    btnSkip.setDebouncedClickListener { onSkipClicked() }
}

/**
 * Init counts as busy so the loading view covers the token lookup.
 */
fun VerificationViewModel.ViewState.isBusy() = this is VerificationViewModel.ViewState.Loading || this == VerificationViewModel.ViewState.Init
fun ForceUpdateBinding.bindState(state: VerificationViewModel.ViewState) {
    viewLoading.visibility = if (state.isBusy()) View.VISIBLE else View.GONE

    // Only Prompt sets the title; other states keep whatever text was last shown.
    if (state !is VerificationViewModel.ViewState.Prompt) return

    // A missing card or device name falls back to dashes so the formatted title still gets both
    // arguments.
    val lastDigits = state.tokenInfo.card?.lastDigits ?: "----"
    val deviceName = state.tokenInfo.device.name ?: "--"

    title.text = getBindingFormattedString(ResourceIds.verificationPromptTitle, lastDigits, deviceName)
}

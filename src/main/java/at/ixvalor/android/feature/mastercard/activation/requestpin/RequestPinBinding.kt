package at.ixvalor.android.feature.mastercard.activation.requestpin

import android.view.View
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.setTextViewText
import databinding.RequestPinLayoutBinding

internal fun RequestPinLayoutBinding.bindRequestPinButton(onRequestPinClicked: () -> Unit) {
    setDebouncedClickListener(btnRequestPin) {
        onRequestPinClicked()
    }
}

/**
 * The overlay shows only for IdleState, which covers both the first profile fetch and a pending
 * PIN request.
 */
internal fun RequestPinLayoutBinding.renderState(data: RequestPinViewModel.UiState) {
    // Only Init carries a phone number; other states keep the text last set.
    if (data is RequestPinViewModel.UiState.Init) {
        setTextViewText(tvPhoneNumber, data.phoneNumber)
    }
    // toggle loading overlay
    viewLoadingIndicator.visibility = if (data == RequestPinViewModel.UiState.IdleState) View.VISIBLE else View.GONE
}

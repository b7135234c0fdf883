/*
 * Wires the send-PIN screen's views to the request-PIN view model. Button taps are forwarded
 * through a debounced click listener, and each UiState is rendered so that the loading overlay
 * shows only while the state is IdleState.
 */
package at.ixvalor.android.feature.mastercard.activation.requestpin

import android.view.View
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.feature.mastercard.databinding.FragmentMasterCardSendPinBinding

internal fun FragmentMasterCardSendPinBinding.bindRequestPinButton(onRequestPinClicked: () -> Unit) {
    btnRequestPin.setDebouncedClickListener {
        onRequestPinClicked()
    }
}

internal fun FragmentMasterCardSendPinBinding.renderState(data: RequestPinViewModel.UiState) {
    // Only Init carries a phone number, so other states leave the number already shown unchanged.
    if (data is RequestPinViewModel.UiState.Init) {
        tvPhoneNumber.setTextViewText(data.phoneNumber)
    }
    // toggle loading overlay
    viewLoadingIndicator.visibility = if (data == RequestPinViewModel.UiState.IdleState) View.VISIBLE else View.GONE
}

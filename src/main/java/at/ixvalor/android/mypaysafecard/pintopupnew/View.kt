package at.ixvalor.android.mypaysafecard.pintopupnew

import androidx.core.view.isVisible
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.extensions.setButtonProgress
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.util.InputMethodUtils
import at.ixvalor.android.core.common.util.navigateTo
import at.ixvalor.android.core.ui.components.pin.EnterPinLayout
import at.ixvalor.android.main.MainNavigation
import app.ui.binding.PinEntryCardBinding

/**
 * Binds listeners to the PIN entry card.
 *
 * @param checkBalance Called when the user clicks `Check Balance`
 * @param topUp Called when the user clicks `Perform Top-up`
 * @param onTextClearClick Called when the user clicks the text-clear button
 * @param onPinChangedListener Called when the PIN is changed
 * @param onScanPinClicked Called when the user clicks the scan button
 */
fun PinEntryCardBinding.bindListeners(
    checkBalance: (String) -> Unit,
    topUp: (String) -> Unit,
    onTextClearClick: () -> Unit,
    onPinChangedListener: (String) -> Unit,
    onScanPinClicked: () -> Unit
) {
    pinLayout.refocus()

    primaryButton.setDebouncedClickListener {
        onCheckBalanceClick(checkBalance)
    }

    secondaryButton.setDebouncedClickListener {
        onTopUpClick(topUp)
    }

    pinLayout.setOnScanPinClickListener(object : EnterPinLayout.OnScanClickListener {
        override fun onScan() {
            onScanPinClicked()
        }
    })

    pinLayout.setOnEditTextClearClickListener(object : EnterPinLayout.OnClearClickListener {
        override fun onClear() {
            onTextClearClick()
        }
    })

    pinLayout.setOnTextChangedListener(object : EnterPinLayout.OnTextChangedListener {

        override fun onTextEntered(text: String) {
            onPinChangedListener(text)
        }
    })
}

private fun PinEntryCardBinding.onCheckBalanceClick(
    checkBalance: (String) -> Unit,
) {
    // The PIN is read at click time, after the keyboard is hidden.
    InputMethodUtils.hideKeyboardAndClearFocus(pinLayout)
    checkBalance(pinLayout.getPin())
}

private fun PinEntryCardBinding.onTopUpClick(
    topUp: (String) -> Unit,
) {
    InputMethodUtils.hideKeyboardAndClearFocus(pinLayout)
    topUp(pinLayout.getPin())
}

/**
 * Determines whether the Check Balance button should be enabled or not.
 */
private val PinTopUpCardViewModel.State.isCheckBalanceEnabled: Boolean
    get() = isPinValid
            && !isCheckBalanceInProgress
            && !isTopUpInProgress

/**
 * Same rule as isCheckBalanceEnabled: while either request is in progress, neither button is
 * enabled.
 */
private val PinTopUpCardViewModel.State.isTopUpEnabled: Boolean
    get() = isPinValid
            && !isTopUpInProgress
            && !isCheckBalanceInProgress


/**
 * The shown PIN is overwritten from the state on every call.
 */
fun PinEntryCardBinding.updateUi(state: PinTopUpCardViewModel.State) {
    pinLayout.setPin(state.pin)
    primaryButton.isEnabled = state.isCheckBalanceEnabled
    primaryButton.setButtonProgress(state.isCheckBalanceInProgress)
    secondaryButton.isVisible = state.isTopUpVisible
    secondaryButton.isEnabled = state.isTopUpEnabled
    secondaryButton.setButtonProgress(state.isTopUpInProgress)

    // A running request hides any earlier PIN error.
    if (state.isCheckBalanceInProgress || state.isTopUpInProgress) {
        pinLayout.clearError()
    }

    // Any state reporting an invalid client application key sends the user to the force-update
    // route.
    if (state.isClientApplicationKeyNotValid) {
        navigateTo(
            MainNavigation.forceAppUpdateRoute,
            navOptions {
                // updateUi may run again with the same state, so single-top keeps the force-update
                // route from stacking.
                launchSingleTop = true
            }
        )
    }

    // A PIN error stays shown only while the PIN is invalid and no request is running.
    if (state.isPinValid) {
        pinLayout.clearError()
    }
}

/*
 * Connects the PIN keyboard layout to the change-PIN screen. bindKeyboard forwards keyboard events
 * to caller lambdas. bindState takes a whole ViewModel State on each call and redraws the loading
 * view, keyboard, progress dots, error, title and hint from it. Title and hint are only set when
 * no digits are shown, so while the user types they keep the values last set.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.changepin

import androidx.core.view.isVisible
import at.ixvalor.android.core.common.util.applyPaddingInsets
import app.iban.binding.PinKeyboardBinding
import app.ui.decor.InputCallback
import app.resources2.ResourceIds

fun PinKeyboardBinding.bindKeyboard(
    onKeyPressed: (Int) -> Unit,
    onDeletePressed: () -> Unit,
    onClearPressed: () -> Unit,
) {
    toolbar.applyPaddingInsets(false, true, false, false)
    keyboard.setListener(object : InputCallback {

        override fun onKey(key: Int) {
            onKeyPressed(key)
        }

        override fun onClear() {
            onDeletePressed()
        }

        override fun onSubmit() {
            onClearPressed()
        }
    })
}

fun PinKeyboardBinding.bindState(state: ChangeCardPinViewModel.State) {
    loadingView.isVisible = state.isLoading
    // Only the confirm step shows a message while loading; every other step passes an empty
    // string.
    loadingView.setMessage(
        if (state.step == ChangeCardPinViewModel.ChangePinStep.CONFIRM_PIN) {
            loadingView.context.getString(ResourceIds.confirmPinMessage)
        } else {
            ""
        },
    )
    // The keyboard and content are hidden exactly when the loading view is shown, so only one of
    // them is visible at a time.
    keyboard.isVisible = !state.isLoading
    contentView.isVisible = !state.isLoading
    contentView.setProgressDots(state.displayedPinLength)
    contentView.showError(state.error)
    if (state.step == ChangeCardPinViewModel.ChangePinStep.ENTER_PIN && state.displayedPinLength == 0) {
        contentView.setTitle(ResourceIds.enterPinTitle)
        contentView.setHint(ResourceIds.pinHint)
    }
    if (state.step == ChangeCardPinViewModel.ChangePinStep.CONFIRM_PIN && state.displayedPinLength == 0) {
        contentView.setTitle(ResourceIds.confirmPinTitle)
        contentView.setHint(ResourceIds.pinHint)
    }
}

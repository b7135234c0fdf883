/*
 * Extension functions on ProgressLayoutBinding drive the card activation screen. setUpActivation
 * wires the input once, and render switches between the activation card and a progress bar. The
 * activate button, IME Done and the Enter key each pass the field's current text to the same
 * callback. The two keyboard paths submit only while the button is enabled, and the text watcher
 * enables it only at exactly four characters.
 */
package at.ixvalor.android.feature.iban.activatecard

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import app.iban.binding.ProgressLayoutBinding
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.util.applyPaddingInsets
import at.ixvalor.android.core.common.util.InputMethodUtils

fun ProgressLayoutBinding.render(
    state: IbanCardActivationViewModel.ViewState,
) {
    when (state) {
        IbanCardActivationViewModel.ViewState.LoadingState -> showLoading()
        is IbanCardActivationViewModel.ViewState.IdleState -> showIdle()
    }
}

fun ProgressLayoutBinding.setUpActivation(onActivateCard: (String) -> Unit) {
    toolbar.applyPaddingInsets(left = false, top = true, right = false, bottom = false)
    InputMethodUtils.focusAndShowKeyboard(inputField)
    btnActivateCard.setDebouncedClickListener {
        onActivateCard(inputField.text.toString())
    }
    // IME Done submits only while the button is enabled. Returning true consumes the action, and
    // false lets the default IME handling run.
    inputField.setOnEditorActionListener { _, actionId, _ ->
        return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE && btnActivateCard.isEnabled) {
            onActivateCard(inputField.text.toString())
            true
        } else {
            false
        }
    }
    // Enter is consumed on both key down and key up while the button is enabled, but it submits
    // only on ACTION_DOWN, so one press calls onActivateCard once.
    inputField.setOnKeyListener { _, _, event ->
        return@setOnKeyListener if (event.keyCode == KeyEvent.KEYCODE_ENTER && btnActivateCard.isEnabled) {
            if (event.action == KeyEvent.ACTION_DOWN) onActivateCard(inputField.text.toString())
            true
        } else {
            false
        }
    }
    inputField.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }

        override fun afterTextChanged(s: Editable) {
            // Any length other than four disables the button. For example, three or five
            // characters both leave it off, which also blocks the Done and Enter paths.
            btnActivateCard.isEnabled = s.length == 4
        }
    })
}

fun ProgressLayoutBinding.showIdle() {
    cvCardActivation.show()
    pbLoading.hide()
    // The input is focused again and the keyboard shown because the card was hidden during
    // loading.
    InputMethodUtils.focusAndShowKeyboard(inputField)
}

fun ProgressLayoutBinding.showLoading() {
    cvCardActivation.hide()
    pbLoading.show()
}

/*
 * Connects the form views to the view model. init is called once to install listeners and input
 * limits and to forward text changes and submits to the given callbacks. render is called for each
 * new state and sets whether the submit button is enabled and whether the loading overlay is
 * shown.
 */
package at.ixvalor.android.feature.mastercard.activation.entercode

import android.text.InputFilter
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.util.RegexInputFilter
import at.ixvalor.android.core.common.util.InputMethodUtils
import at.ixvalor.android.feature.mastercard.activation.entercode.EnterActivationCodeViewModel.ViewModelState
import at.ixvalor.android.feature.mastercard.activation.entercode.EnterActivationCodeViewModel.ViewState
import viewbinding.FormBinding

internal fun FormBinding.init(onSubmitClicked: () -> Unit, onCodeChanged: (String) -> Unit) {
    submitButton.setDebouncedClickListener {
        // The keyboard is hidden before the submit callback runs.
        InputMethodUtils.hideKeyboardAndClearFocus(titleInput)
        onSubmitClicked()
    }

    titleInput.addTextChangedListener(
        onTextChanged = { _, _, _, _ -> },
        beforeTextChanged = { _, _, _, _ -> },
        afterTextChanged = {
            onCodeChanged(it.toString())
        }
    )

    // Input is limited to digits through the regex filter and to four characters, which matches
    // the view model's length check.
    titleInput.filters = arrayOf(
        RegexInputFilter("[0-9]*".toRegex()),
        InputFilter.LengthFilter(4)
    )
    titleInput.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI

    // Pressing Done submits only when render has enabled the button. Returning false lets the
    // default Done handling go on.
    titleInput.setOnEditorActionListener  { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE && submitButton.isEnabled) {
            onSubmitClicked()
        }
        false
    }
}

internal fun FormBinding.render(data: ViewModelState) {
    submitButton.isEnabled = data.isSubmitEnabled()

    // The overlay is visible only during Loading.
    loadingOverlay.isVisible = data.viewState == ViewState.Loading
}

/*
 * Extension functions that wire a DetailBinding top-up screen and render view-model state into it.
 * setupTopUpScreen connects clicks, amount changes and the keyboard action to the caller's
 * lambdas. bindTopUpState renders InitialData (balances, currency, fee percentage, error status
 * and loading), and bindFormState renders FormData for the amount form. Both bind functions write
 * labelTwo and labelFour, so whichever runs last decides those balances.
 */
package at.ixvalor.android.core.ui.components.topup

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.setButtonProgress
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.setTextInputError
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.core.common.util.InputMethodUtils
import at.ixvalor.android.core.common.util.WindowInsetsHelper
import at.ixvalor.android.core.ui.components.MonetaryAmountEditText
import at.ixvalor.android.core.ui.status.StatusView
import app.binding2.DetailBinding
import app.resources2.ResourceIds

fun DetailBinding.hideLoading() {
    progressBar.hide()
}

fun DetailBinding.setupTopUpScreen(
    onAmountChanged: (amount: String) -> Unit,
    onTopUpClicked: () -> Unit,
    onErrorScreenClosedButtonClicked: () -> Unit,
    targetAccountTitle: TextResource
) {
    WindowInsetsHelper.applyPaddingInsets(toolbar, false, true, false, false)

    payButton.setDebouncedClickListener { onTopUpClicked() }
    statusView.buttonOnClickListener = View.OnClickListener { onErrorScreenClosedButtonClicked() }
    labelSix.setTextViewText(targetAccountTitle)

    amountInput.setAmountChangedListener(object : MonetaryAmountEditText.AmountChangedListener {
        override fun onAmountChanged(rawAmount: String) {
            onAmountChanged.invoke(rawAmount)
        }
    })

    // The keyboard action submits only when the input layout shows no error text and the action is
    // an Enter key-down or IME Done. Returning true consumes the event, and false leaves default
    // handling.
    amountInput.setOnEditorActionListener { _, actionId, event ->
        val hasError = inputLayout.error?.isNotEmpty() ?: false
        val isEnterKeyOrIME = (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER)
                || actionId == EditorInfo.IME_ACTION_DONE

        return@setOnEditorActionListener if (!hasError && isEnterKeyOrIME) {
            InputMethodUtils.hideKeyboardAndClearFocus(amountInput)
            onTopUpClicked()
            true
        } else false
    }
}

fun DetailBinding.showLoading() {
    progressBar.show()
}

fun DetailBinding.bindTopUpState(data: MyIxvalorBaseTopUpViewModel.InitialData) {
    // A non-null error shows the StatusView in its error form, with the error as its message. The
    // remaining fields are bound either way.
    if (data.error != null) {
        statusView.show()
        statusView.statusType = StatusView.StatusType.ERROR
        statusView.headerTextResource = TextResource.IdTextResource(ResourceIds.errorTitle)
        statusView.messageTextResource = data.error
        statusView.buttonTextResource = TextResource.IdTextResource(ResourceIds.errorButtonText)
    }
    groupView.isVisible = data.isFormVisible
    labelTwo.setTextViewText(data.ixvalorAccountBalance)
    labelThree.setTextViewText(data.currency)
    labelFour.setTextViewText(data.targetAccountBalance)
    labelFive.setTextViewText(data.currency)
    titleText.setTextViewText(data.feePercentage)
    if (data.loading) showLoading() else hideLoading()
}

fun DetailBinding.bindFormState(data: MyIxvalorBaseTopUpViewModel.FormData) {
    amountInput.isEnabled = data.isInputFieldEnabled
    payButton.isEnabled = data.isSubmittable
    // feeText appears as the input layout's error text, which also blocks Enter/Done submission in
    // setupTopUpScreen.
    inputLayout.setTextInputError(data.feeText)
    // When the amount is above the maximum, the input is told to block further entry.
    amountInput.setBlockInput = data.isAboveMax
    labelSeven.setTextViewText(data.totalAmountText)
    // The pay button shows its own progress while the form loads, separate from the screen-wide
    // progressBar.
    payButton.setButtonProgress(data.loading)
    subtitleText.setTextViewText(data.feeAmountText)

    labelTwo.setTextViewText(data.myPinsBalanceText)
    labelFour.setTextViewText(data.targetBalanceText)
}

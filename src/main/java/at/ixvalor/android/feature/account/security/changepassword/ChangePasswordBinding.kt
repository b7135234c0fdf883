/*
 * Wires the change-password screen's views to callbacks and draws view state back onto them.
 * bindChangePasswordForm runs once to set the requirements text, the shared input filters and the
 * listeners. Each keystroke and the button click then build a full FormData snapshot of all three
 * fields through changePasswordForm. render is called with each new ViewData to enable or disable
 * the button and the inputs and to show an error on each field.
 */
package at.ixvalor.android.feature.account.security.changepassword

import android.content.res.Resources
import android.graphics.Typeface
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.text.style.StyleSpan

import androidx.core.widget.addTextChangedListener

import at.ixvalor.android.feature.account.databinding.FragmentChangePasswordBinding

import resources.R

import at.ixvalor.android.core.common.extensions.setButtonProgress
import at.ixvalor.android.core.common.format.setTextInputError
import at.ixvalor.android.core.common.util.RegexInputFilter
import at.ixvalor.android.core.common.util.identity

import kotlin.math.roundToInt

/**
 * Builds a bold heading followed by the three requirement strings, each on its own line. Each line
 * has a bullet whose gap width is scaled by the system display density and rounded to whole
 * pixels.
 */
private fun FragmentChangePasswordBinding.createRequirementsText(): Spannable {
    val disclaimerTitle = root.context.getString(R.string.account_password_requirements)
    val disclaimerMessages = arrayListOf(
        R.string.account_password_requirement_1,
        R.string.account_password_requirement_2,
        R.string.account_password_requirement_3)

    val stringBuilder = SpannableStringBuilder()
    val boldText = SpannableString(disclaimerTitle)
    boldText.setSpan(
        StyleSpan(Typeface.BOLD),
        0,
        disclaimerTitle.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    stringBuilder.append(boldText)

    disclaimerMessages.forEach { message ->
        val text = root.context.getString(message)
        stringBuilder.append("\n")
        val ss1 = SpannableString(text)
        ss1.setSpan(
            BulletSpan((4.identity() * Resources.getSystem().displayMetrics.density).roundToInt()),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.append(ss1)
    }

    return SpannableString.valueOf(stringBuilder)
}

/**
 * Allows letters, digits and the listed symbols only; the trailing * means an empty value matches
 * too.
 */
private val allowedPasswordPattern = Regex("[a-zA-Z0-9!§\$%&/()=?.,;:\\-_+#]*")

fun FragmentChangePasswordBinding.bindChangePasswordForm(
    onButtonClicked: (changePasswordForm: ChangePasswordViewModel.FormData) -> Unit,
    onFormDataChanged: (changePasswordForm: ChangePasswordViewModel.FormData) -> Unit
) {

    disclaimerView.setMessage(createRequirementsText())
    btnChangePassword.setOnClickListener {
        onButtonClicked(changePasswordForm())
    }

    // One array is shared by all three fields: at most 110 characters, and only text matching
    // allowedPasswordPattern.
    val filters = arrayOf<InputFilter>(
        InputFilter.LengthFilter(110),
        RegexInputFilter(allowedPasswordPattern)
    )
    etPasswordCurrent.filters = filters
    etPasswordNew.filters = filters
    etPasswordConfirm.filters = filters

    // Passes the edited text explicitly and reads the other two fields, so each callback gets a
    // complete form.
    etPasswordCurrent.addTextChangedListener {
        onFormDataChanged(changePasswordForm(currentPassword = it.toString()))
    }
    etPasswordNew.addTextChangedListener {
        onFormDataChanged(changePasswordForm(newPassword = it.toString()))
    }
    etPasswordConfirm.addTextChangedListener {
        onFormDataChanged(changePasswordForm(confirmPassword = it.toString()))
    }
}

/**
 * A null argument means read that field's current text. For example,
 * changePasswordForm(newPassword = "x") reads current and confirm from their fields and sets new
 * to "x".
 */
private fun FragmentChangePasswordBinding.changePasswordForm(
    currentPassword: String? = null,
    newPassword: String? = null,
    confirmPassword: String? = null
): ChangePasswordViewModel.FormData {
    return ChangePasswordViewModel.FormData(
        currentPassword = currentPassword ?: etPasswordCurrent.text.toString(),
        newPassword = newPassword ?: etPasswordNew.text.toString(),
        confirmPassword = confirmPassword ?: etPasswordConfirm.text.toString()
    )
}

val ChangePasswordViewModel.ViewData.isLoading: Boolean
    get() = state == ChangePasswordViewModel.ChangePasswordState.LOADING

/**
 * Stays disabled while loading even when the input is valid, so a second submit can't start during
 * a request.
 */
val ChangePasswordViewModel.ViewData.isSubmitEnabled: Boolean
    get() = state != ChangePasswordViewModel.ChangePasswordState.LOADING && inputValid

fun FragmentChangePasswordBinding.render(data: ChangePasswordViewModel.ViewData) {

    // Each setText here fires the text-change listeners set in bindChangePasswordForm, so
    // onFormDataChanged receives the values as each field is emptied.
    if (data.state == ChangePasswordViewModel.ChangePasswordState.ERROR) {
        clearPasswordFields()
    }

    btnChangePassword.isEnabled = data.isSubmitEnabled
    btnChangePassword.setButtonProgress(data.isLoading)

    // The inputs are locked for the whole loading state so the submitted values can't change
    // mid-request.
    tiPasswordCurrent.isEnabled = !data.isLoading
    tiPasswordNew.isEnabled = !data.isLoading
    tiPasswordConfirm.isEnabled = !data.isLoading

    tiPasswordCurrent.setTextInputError(data.currentError)
    tiPasswordNew.setTextInputError(data.newError)
    tiPasswordConfirm.setTextInputError(data.confirmError)
}

private fun FragmentChangePasswordBinding.clearPasswordFields() {
    etPasswordCurrent.setText("")
    etPasswordNew.setText("")
    etPasswordConfirm.setText("")
}

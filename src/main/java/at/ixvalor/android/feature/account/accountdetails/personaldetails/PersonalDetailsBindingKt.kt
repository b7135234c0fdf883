/*
 * Extension functions on the personal details view binding that keep the screen in sync with the
 * view model. bindState pushes one ViewData snapshot into the labels, buttons, prefix dropdown and
 * edit groups. The init functions install listeners once, and those listeners send typed text and
 * clicks back through the given callbacks. The listeners read values from the views at the moment
 * of each event, so they forward whatever the most recent bindState or user input left there.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import at.ixvalor.android.core.common.extensions.joinTextResources
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.core.common.util.InputMethodUtils
import at.ixvalor.android.core.common.util.getRootContext
import at.ixvalor.android.feature.account.R
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import at.ixvalor.android.feature.account.databinding.FragmentPersonalDetailsBinding
import app.resources2.ResourceIds

/**
 * Shows exactly one of the two phone groups: the editable group when true, the read-only group
 * otherwise, with GONE taking the hidden one out of the layout.
 */
internal fun FragmentPersonalDetailsBinding.setPhoneGroupVisibility(isVisible: Boolean) {
    groupEditPhoneEnabled.visibility = if (isVisible) View.VISIBLE else View.GONE
    groupEditPhoneDisabled.visibility = if (isVisible) View.GONE else View.VISIBLE
}

/**
 * Each call rebinds every field from the snapshot, so a partial state change still rewrites all
 * labels, the adapter and the group visibilities.
 */
internal fun FragmentPersonalDetailsBinding.bindState(state: PersonalDetailsViewModel.ViewData) = with(this) {
    viewLoadingIndicator.isVisible = state.isLoading
    descriptionText.setText(state.username)
    eleventhLabel.setText(state.email)
    fifthLabel.setText(state.accountId)
    seventhLabel.setText(state.firstName)
    thirteenthLabel.text = state.vulnerabilities?.joinTextResources(getRootContext(), ResourceIds.listSeparator)
    thirdLabel.setText(state.lastName)
    tvPhone.setTextViewText(state.phoneNumber)
    btnEmailVerify.isEnabled = state.isVerifyEmailButtonEnabled
    btnPhoneVerify.isEnabled = state.isVerifyPhoneNumberButtonEnabled

    // A new adapter is built from availablePrefixes on every bindState call, replacing the one the
    // dropdown's item listener reads from.
    val adapter = ArrayAdapter(
        root.context,
        R.layout.item_dropdown_menu_popup,
        state.availablePrefixes
    )
    accountDropdown.setAdapter(adapter)

    // When the number already has a prefix but there is nothing to choose from, the dropdown is
    // fixed to that prefix and made non-interactive. Nothing in this function sets these flags
    // back.
    if (state.phoneNumber?.prefix != null && !state.hasAvailablePrefixes) {
        accountDropdown.setText(state.phoneNumber.prefix)
        accountDropdown.isClickable = false
        accountDropdown.isFocusable = false
        amountLayout.isEnabled = false
        // Removing the end icon hides the dropdown arrow, so the locked field does not look
        // selectable.
        amountLayout.endIconMode = END_ICON_NONE
    }

    setPhoneGroupVisibility(state.editPhoneNumberEnabled)
    setEmailGroupVisibility(state.editEmailEnabled)
    setEditButtonsVisibility(state.isIdle)
}

internal fun FragmentPersonalDetailsBinding.initEmailChangeListeners(
    onEmailTextChanged: (CharSequence) -> Unit,
    onVerifyEmailClick: (email: String) -> Unit,
    onEditEmailClick: () -> Unit,
    onCancelEditClick: () -> Unit,
) {
    // Only afterTextChanged reports. It passes the whole current text, and a null Editable is
    // ignored.
    etEmail.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                onEmailTextChanged(s)
            }
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    btnEmailVerify.setDebouncedClickListener {
        onVerifyEmailClick(etEmail.text.toString())
    }

    btnEditEmail.setDebouncedClickListener {
        onEditEmailClick()
        InputMethodUtils.focusAndShowKeyboard(etEmail)
        // The scroll is posted 250 ms later rather than run at once, so it happens after the edit
        // callback and the focus and keyboard request above.
        contentScrollView.postDelayed({
            contentScrollView.fullScroll(View.FOCUS_DOWN)
        }, 250)
    }

    btnEmailCancel.setDebouncedClickListener {
        // Clearing fires the text watcher first, so onEmailTextChanged receives an empty text
        // before onCancelEditClick runs.
        etEmail.text?.clear()
        InputMethodUtils.hideKeyboardAndClearFocus(etEmail)
        onCancelEditClick()
    }
}

internal fun FragmentPersonalDetailsBinding.initPhoneNumberChangeListeners(
    onPhoneNumberChanged: (prefix: String, number: String) -> Unit,
    onVerifyPhoneNumberClick: (phoneNumber: String, prefix: String) -> Unit,
    onEditPhoneClick: () -> Unit,
    onCancelEditClick: () -> Unit,
) {
    // Every edit reports the pair (dropdown prefix, full number) read from the views, not just the
    // changed characters.
    etPhone.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (s != null) {
                onPhoneNumberChanged(
                    accountDropdown.text.toString(),
                    etPhone.text.toString()
                )
            }
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    btnPhoneVerify.setDebouncedClickListener {
        // The number comes before the prefix here, the reverse of onPhoneNumberChanged. For prefix
        // "+43" and number "660", this calls verify("660", "+43"). Clearing etPhone then fires
        // onPhoneNumberChanged("+43", "") while the prefix is still set.
        onVerifyPhoneNumberClick(etPhone.text.toString(), accountDropdown.text.toString())
        etPhone.text?.clear()
        accountDropdown.text?.clear()
    }

    btnEditPhone.setDebouncedClickListener {
        onEditPhoneClick()
        // scroll to the bottom of the form
        contentScrollView.postDelayed({
            contentScrollView.fullScroll(View.FOCUS_DOWN)
        }, 250)
    }

    btnPhoneCancel.setDebouncedClickListener {
        // As with verify, etPhone is cleared before the dropdown, so the watcher reports the old
        // prefix with an empty number.
        etPhone.text?.clear()
        accountDropdown.text?.clear()
        InputMethodUtils.hideKeyboardAndClearFocus(etPhone)
        onCancelEditClick()
    }

    // The prefix field never raises the soft keyboard. Picking an item reports the adapter's item
    // at that position together with the current number.
    accountDropdown.setShowSoftInputOnFocus(false)
    accountDropdown.setOnItemClickListener { _, _, position, _ ->
        onPhoneNumberChanged(
            accountDropdown.adapter.getItem(position).toString(),
            etPhone.text.toString()
        )
    }
}

internal fun FragmentPersonalDetailsBinding.initVulnerabilitiesListener(onVulnerabilitiesClick: () -> Unit) {
    btnVulnerabilities.setDebouncedClickListener {
        onVulnerabilitiesClick()
    }
}

/**
 * Both edit buttons are shown or hidden together. bindState drives them from isIdle.
 */
internal fun FragmentPersonalDetailsBinding.setEditButtonsVisibility(isVisible: Boolean) {
    btnEditPhone.isVisible = isVisible
    btnEditEmail.isVisible = isVisible
}

internal fun FragmentPersonalDetailsBinding.setEmailGroupVisibility(isVisible: Boolean) {
    groupEditEmailEnabled.visibility = if (isVisible) View.VISIBLE else View.GONE
    groupEditEmailDisabled.visibility = if (isVisible) View.GONE else View.VISIBLE
}

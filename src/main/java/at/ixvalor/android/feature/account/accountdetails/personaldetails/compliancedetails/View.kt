/*
 * Binds the compliance details state onto the fragment binding and forwards widget events to
 * callbacks passed in by the caller. Name, email and phone each have a read-only row and an edit
 * group, and EditableFieldsState picks which one, if any, is in edit mode. bindViewState fills the
 * rows, the phone prefix list and the selectors, then calls bindButtonsState, which enables the
 * per-field actions and applies the edit mode. The init and setup functions keep no state of their
 * own: at event time they read the current text from the widgets and pass it on.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails

import at.ixvalor.android.feature.account.databinding.FragmentComplianceDetailsBinding
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.core.common.util.InputMethodUtils
import at.ixvalor.android.feature.account.R
import at.ixvalor.android.feature.account.accountdetails.personaldetails.compliancedetails.ComplianceDetailsViewModel.EditableFieldsState

/**
 * Shows either the email edit group or the read-only email row, never both; the name and phone
 * variants below follow the same rule.
 */
fun FragmentComplianceDetailsBinding.setEmailEditMode(isVisible: Boolean) {
    groupEditEmailEnabled.isVisible = isVisible
    livEmail.isVisible = !isVisible
}

private fun FragmentComplianceDetailsBinding.setNameEditMode(isVisible: Boolean) {
    groupEditNameEnabled.isVisible = isVisible
    livName.isVisible = !isVisible
}

private fun FragmentComplianceDetailsBinding.setPhoneEditMode(isVisible: Boolean) {
    groupEditPhoneEnabled.isVisible = isVisible
    livCompliancePhone.isVisible = !isVisible
}

internal fun FragmentComplianceDetailsBinding.setEditableFieldsState(uiEditMode: ComplianceDetailsViewModel.EditableFieldsState) {
    when (uiEditMode) {
        EditableFieldsState.NAME -> {
            // The helpers return Unit, so run only runs its block after the first call. Each
            // branch sets all three modes, so switching from name to email hides the name edit
            // group. NONE shows all three read-only rows.
            setNameEditMode(true).run {
                setEmailEditMode(false)
                setPhoneEditMode(false)
            }
        }
        EditableFieldsState.EMAIL -> {
            setEmailEditMode(true).run {
                setNameEditMode(false)
                setPhoneEditMode(false)
            }
        }
        EditableFieldsState.PHONE -> {
            setPhoneEditMode(true).run {
                setEmailEditMode(false)
                setNameEditMode(false)
            }
        }
        EditableFieldsState.NONE -> {
            setPhoneEditMode(false).run {
                setEmailEditMode(false)
                setNameEditMode(false)
            }
        }
    }
}

/**
 * Each action button is enabled only while the FormData check for its field passes. The edit mode
 * is applied here too, so every view state update from bindViewState also reapplies it.
 */
internal fun FragmentComplianceDetailsBinding.bindButtonsState(buttonsState: ComplianceDetailsViewModel.FormData) {
    btnEditNameSave.isEnabled = buttonsState.isNameValid()
    btnComplianceEmailVerify.isEnabled = buttonsState.isEmailValid()
    btnCompliancePhoneVerify.isEnabled = buttonsState.isPhoneNumberValid()

    setEditableFieldsState(buttonsState.editFieldsState)
}

internal fun FragmentComplianceDetailsBinding.bindViewState(viewState: ComplianceDetailsViewModel.ViewData) {
    viewLoadingIndicator.isVisible = viewState.isLoading
    // The row shows both parts joined by one space, for example "Anna" and "Berg" become "Anna
    // Berg".
    livName.setDescription("${viewState.uiModel.firstName} ${viewState.uiModel.lastName}")
    itemSeventh.setDescription(viewState.uiModel.street)
    itemFirst.setDescription(viewState.uiModel.address)
    itemSixth.setDescription(viewState.uiModel.postcode)
    itemSecond.setDescription(viewState.uiModel.city)
    livEmail.setDescription(viewState.uiModel.email)
    livCompliancePhone.setDescription(viewState.uiModel.phoneNumber)
    // A new adapter is set on every bind, so the prefix list always matches the latest
    // phonePrefixes.
    dropdown.setAdapter(ArrayAdapter(root.context, R.layout.list_item, viewState.uiModel.phonePrefixes))
    // Passing false sets the text without filtering the dropdown list. If the prefix is null, the
    // dropdown keeps whatever text it already had.
    viewState.uiModel.phoneNumber?.prefix?.let { dropdown.setText(it, false) }
    etSourceOfFunds.setTextViewText(viewState.uiModel.selectedSourceOfFunds?.title)
    etEmploymentStatus.setTextViewText(viewState.uiModel.selectedEmploymentStatus?.title)
    buttonSave.isEnabled = viewState.isSubmittable
    bindButtonsState(viewState.formData)
}

fun FragmentComplianceDetailsBinding.initConceptChangeListener(
    onConceptStateChanged: (Boolean) -> Unit,
) {
    checkboxConsent.setOnCheckedChangeListener { isChecked ->
        onConceptStateChanged.invoke(isChecked)
    }
}

fun FragmentComplianceDetailsBinding.initEmailChangeListeners(
    onEmailTextChanged: (String) -> Unit,
    onVerifyEmailClick: (String) -> Unit,
    onEditEmailClick: () -> Unit,
    onCancelEditClick: () -> Unit,
) {
    etComplianceEmail.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        // This runs on every edit, including the clear() done by cancel, so the callback also
        // receives an empty string.
        override fun afterTextChanged(s: Editable?) {
            s?.let { onEmailTextChanged.invoke(it.toString()) }
        }
    })
    btnComplianceEmailVerify.setDebouncedClickListener {
        // Uses the field's text at the moment of the click, not the last value sent to
        // onEmailTextChanged.
        onVerifyEmailClick.invoke(etComplianceEmail.text.toString())
    }
    livEmail.setOnImageClickListener { onEditEmailClick.invoke() }
    btnComplianceEmailCancel.setDebouncedClickListener {
        // Clearing first fires the watcher with "", so the empty text is reported before
        // onCancelEditClick runs.
        etComplianceEmail.text?.clear()
        InputMethodUtils.hideKeyboardAndClearFocus(etComplianceEmail)
        onCancelEditClick.invoke()
    }
}

fun FragmentComplianceDetailsBinding.setupSelectorListeners(
    onSourceOfFundsClicked: () -> Unit,
    onEmploymentStatusClicked: () -> Unit,
) {
    etSourceOfFunds.setOnClickListener { onSourceOfFundsClicked.invoke() }
    etEmploymentStatus.setOnClickListener { onEmploymentStatusClicked.invoke() }
}

fun FragmentComplianceDetailsBinding.initNameChangeListener(
    onEditClick: () -> Unit,
    onFirstNameTextChanged: (String) -> Unit,
    onLastNameTextChanged: (String) -> Unit,
    onSaveClick: (firstName: String, lastName: String) -> Unit,
    onCancelClick: () -> Unit,
) {
    etFirstName.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            s?.let { onFirstNameTextChanged.invoke(it.toString()) }
        }
    })
    etLastName.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            s?.let { onLastNameTextChanged.invoke(it.toString()) }
        }
    })

    // Both names are read from the fields at click time and passed to onSaveClick before the
    // keyboard is hidden.
    btnEditNameSave.setDebouncedClickListener {
        onSaveClick.invoke(etFirstName.text.toString(), etLastName.text.toString())
        InputMethodUtils.hideKeyboardAndClearFocus(etFirstName)
    }
    livName.setOnImageClickListener { onEditClick.invoke() }
    btnEditNameCancel.setDebouncedClickListener {
        // Each clear fires its own field's watcher with "", so both empty names are reported
        // before onCancelClick.
        etFirstName.text?.clear()
        etLastName.text?.clear()
        InputMethodUtils.hideKeyboardAndClearFocus(etFirstName)
        onCancelClick.invoke()
    }
}

fun FragmentComplianceDetailsBinding.initPhoneNumberChangeListeners(
    onPhoneNumberChanged: (prefix: String, number: String) -> Unit,
    onVerifyPhoneNumberClick: (prefix: String, number: String) -> Unit,
    onEditPhoneClick: () -> Unit,
    onCancelEditClick: () -> Unit,
) {
    etCompliancePhone.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // The edited text s is only checked for null. Both widgets are read again, so the
            // callback always gets the current prefix together with the number.
            s?.let {
                onPhoneNumberChanged.invoke(
                    dropdown.text.toString(),
                    etCompliancePhone.text.toString(),
                )
            }
        }
    })
    btnCompliancePhoneVerify.setDebouncedClickListener {
        onVerifyPhoneNumberClick.invoke(
            dropdown.text.toString(),
            etCompliancePhone.text.toString(),
        )
        // The phone field is cleared first, which fires onPhoneNumberChanged with the old prefix
        // and "". Clearing the dropdown afterwards reports nothing, because the dropdown has no
        // text watcher.
        etCompliancePhone.text?.clear()
        dropdown.text?.clear()
    }
    livCompliancePhone.setOnImageClickListener {
        onEditPhoneClick.invoke()
        // Scroll to the bottom once the phone edit area has been laid out
        scrollView.postDelayed({ scrollView.fullScroll(View.FOCUS_DOWN) }, 250)
    }
    btnCompliancePhoneCancel.setDebouncedClickListener {
        etCompliancePhone.text?.clear()
        dropdown.text?.clear()
        InputMethodUtils.hideKeyboardAndClearFocus(etCompliancePhone)
        onCancelEditClick.invoke()
    }

    // The prefix is chosen only from the list, so focusing the dropdown does not open the
    // keyboard.
    dropdown.setShowSoftInputOnFocus(false)
    // Picking a prefix is the only way prefix changes are reported. The value is taken from the
    // adapter item at the chosen position, together with the number currently typed.
    dropdown.setOnItemClickListener { _, _, position, _ ->
        onPhoneNumberChanged.invoke(
            dropdown.adapter.getItem(position).toString(),
            etCompliancePhone.text.toString(),
        )
    }
}

fun FragmentComplianceDetailsBinding.initStreetChangeListener(
    onEditStreetClick: () -> Unit,
) {
    // itemSeventh is the row that bindViewState fills with the street; tapping its image only asks
    // the caller to start editing.
    itemSeventh.setOnImageClickListener { onEditStreetClick.invoke() }
}

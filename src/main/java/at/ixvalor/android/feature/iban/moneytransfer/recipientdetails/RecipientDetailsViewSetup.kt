/*
 * Wires the recipient details form. It sets up the toolbar and bottom button for edit or create
 * mode and prefills the name and IBAN fields from the transfer data on a fresh start. It then
 * forwards text changes and clicks to the caller's callbacks. Each call to setupViews adds another
 * name text watcher, so calling it twice on one binding would report every name change twice.
 * setNextButtonEnabled lets the caller toggle the bottom button later, for example from what
 * onNameChanged and onIbanChanged receive.
 */
package at.ixvalor.android.feature.iban.moneytransfer.recipientdetails

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.setDebouncedMenuItemClickListener
import at.ixvalor.android.core.common.util.applyPaddingInsets
import at.ixvalor.android.feature.iban.IbanMenus
import at.ixvalor.android.feature.iban.components.IbanEditText
import app.iban.binding.IbanFormBinding2
import at.ixvalor.android.feature.iban.moneytransfer.model.SepaTransferData
import app.res.ids.DrawableIds
import app.resources2.ResourceIds

fun IbanFormBinding2.setupViews(
    isEdit: Boolean,
    data: SepaTransferData?,
    savedInstanceState: Bundle?,
    onNameChanged: (String) -> Unit,
    onIbanChanged: (String) -> Unit,
    onNextButtonClicked: () -> Unit,
    onCancelMenuItemClicked: () -> Unit,
    onScanQrCodeClicked: () -> Unit,
    onUploadQrCodeClicked: () -> Unit,
) {
    tbMain.applyPaddingInsets(false, true, false, false)

    // Edit mode gets the save label, a back arrow and no progress indicator, and no menu is
    // inflated here. Create mode gets the next label and the recipient details menu.
    if (isEdit) {
        pagingBar.binding.btnBottomPagerBar.setText(ResourceIds.transaction_save_update_button_label)
        tbMain.setNavigationIcon(DrawableIds.ic_big_arrow_left)
        pagingBar.binding.progressIndicator.hide()
    } else {
        pagingBar.binding.btnBottomPagerBar.setText(ResourceIds.general_button_next_label)
        tbMain.inflateMenu(IbanMenus.recipientDetailsMenu)
    }

    // Prefill only when there is no saved state, so restored input is not overwritten by the
    // original data; null data or a null IBAN gives empty strings.
    if (savedInstanceState == null) {
        etRecipientName.setText(data?.recipientName.orEmpty())
        ibanInput.setIban(data?.iban?.iban.orEmpty())
    }

    // The watcher is attached after the prefill above, so the initial name set there is not
    // reported to onNameChanged.
    etRecipientName.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        // afterTextChanged passes the whole current text, so the callback always receives the full
        // name after each edit, not the changed part.
        override fun afterTextChanged(s: Editable?) = onNameChanged(s.toString())
    })

    ibanInput.setIbanChangedListener(onIbanChanged)

    pagingBar.binding.btnBottomPagerBar.setDebouncedClickListener { onNextButtonClicked() }
    // Returning true marks the click as handled; every menu item, whatever its id, triggers the
    // cancel callback.
    tbMain.setDebouncedMenuItemClickListener { onCancelMenuItemClicked(); true }

    btnScanCode.setDebouncedClickListener { onScanQrCodeClicked() }
    btnUploadCode.setDebouncedClickListener { onUploadQrCodeClicked() }
}

fun IbanFormBinding2.setNextButtonEnabled(enabled: Boolean) {
    pagingBar.binding.btnBottomPagerBar.isEnabled = enabled
}

package at.ixvalor.android.feature.iban.moneytransfer.recipientdetails

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.setDebouncedMenuItemClickListener
import at.ixvalor.android.core.common.util.windowInsetsHelper
import at.ixvalor.android.feature.iban.IbanMenus
import at.ixvalor.android.feature.iban.components.IbanEditText
import at.ixvalor.android.feature.iban.databinding.IbanFormBinding
import at.ixvalor.android.feature.iban.moneytransfer.model.SepaTransferData
import drawables.IBase
import app.resources2.ResourceIds

/**
 * Wires the recipient form. Edit mode shows the edit label and icon and hides the page indicator;
 * otherwise the recipient menu is inflated.
 */
fun IbanFormBinding.setupViews(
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
    tbMain.windowInsetsHelper(false, true, false, false)

    if (isEdit) {
        pagingBar.binding.btnBottomPagerBar.setText(ResourceIds.editModeButtonText)
        tbMain.setNavigationIcon(IBase.editNavigationIcon)
        pagingBar.binding.customBottomPageIndicator.hide()
    } else {
        pagingBar.binding.btnBottomPagerBar.setText(ResourceIds.nextButtonText)
        tbMain.inflateMenu(IbanMenus.recipientDetailsMenu)
    }

    // Prefills only on first creation; after a restore the views keep their restored text instead
    // of being overwritten with data.
    if (savedInstanceState == null) {
        etRecipientName.setText(data?.recipientName.orEmpty())
        ibanInput.setIban(data?.iban?.iban.orEmpty())
    }

    // Listeners are added after the prefill, so setting the initial text does not fire
    // onNameChanged or onIbanChanged.
    etRecipientName.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = onNameChanged(s.toString())
    })

    ibanInput.setIbanChangedListener(IbanEditText.ChangeListenerAdapter(onIbanChanged))

    pagingBar.binding.btnBottomPagerBar.setDebouncedClickListener { onNextButtonClicked() }
    // Any menu item triggers cancel, and returning true marks the click as handled.
    tbMain.setDebouncedMenuItemClickListener { onCancelMenuItemClicked(); true }

    btnScanCode.setDebouncedClickListener { onScanQrCodeClicked() }
    btnUploadCode.setDebouncedClickListener { onUploadQrCodeClicked() }
}

fun IbanFormBinding.setNextButtonEnabled(enabled: Boolean) {
    pagingBar.binding.btnBottomPagerBar.isEnabled = enabled
}

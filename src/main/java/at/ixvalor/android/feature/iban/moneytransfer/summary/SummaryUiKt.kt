/*
 * Extension functions on the transfer confirmation binding that switch between a loading view and
 * the content, pass clicks on to callbacks from the caller, and fill the summary fields from a
 * SepaTransferData. showLoading and showContent flip the same two view groups in opposite
 * directions, so whichever ran last decides what is visible.
 */
package at.ixvalor.android.feature.iban.moneytransfer.summary

import app.iban.binding.IbanConfirmBinding
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.setDebouncedMenuItemClickListener
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.core.common.util.applyPaddingInsets
import at.ixvalor.android.feature.iban.IbanMenus
import at.ixvalor.android.feature.iban.moneytransfer.model.SepaTransferData

internal fun IbanConfirmBinding.showContent() {
    groupContent.show()
    groupLoading.hide()
}

internal fun IbanConfirmBinding.bindActions(
    onTransferButtonClicked: () -> Unit,
    onRecipientEditButtonClicked: () -> Unit,
    onPaymentDetailsEditButtonClicked: () -> Unit,
    onCancelMenuItemClicked: () -> Unit
) {
    tbMain.applyPaddingInsets(false, true, false, false)
    pagingBar.binding.btnBottomPagerBar.setDebouncedClickListener {
        onTransferButtonClicked()
    }
    tvEditRecipient.setDebouncedClickListener {
        onRecipientEditButtonClicked()
    }
    tvEditPaymentDetails.setDebouncedClickListener {
        onPaymentDetailsEditButtonClicked()
    }
    tbMain.inflateMenu(IbanMenus.cancelMenu)
    // Any item of the inflated menu cancels the transfer
    tbMain.setDebouncedMenuItemClickListener {
        onCancelMenuItemClicked()
        true
    }
}

internal fun IbanConfirmBinding.showLoading() {
    groupContent.hide()
    groupLoading.show()
}

internal fun IbanConfirmBinding.bindTransferData(transferData: SepaTransferData) {
    with (transferData) {
        labelText15.text = recipientName
        tvIban.setTextViewText(iban)
        labelText2.text = description
        // The non-null assertions throw a NullPointerException when amount, fee or totalAmount is
        // null, so all three must be set before this is called; recipientName and description are
        // assigned without such a check.
        tvAmount.setTextViewText(amount!!)
        tvFee.setTextViewText(fee!!)
        tvTotalAmount.setTextViewText(totalAmount!!)
    }
}

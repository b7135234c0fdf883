/*
 * Wires the payment-details views to caller-supplied callbacks and draws form state onto them.
 * bindPaymentDetails attaches the listeners, sets up edit or create mode, and prefills the fields
 * from the transfer data. updateForm then takes each new FormData and only writes values into the
 * views.
 */
package at.ixvalor.android.feature.iban.moneytransfer.paymentdetails

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.setDebouncedMenuItemClickListener
import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.core.common.util.applyPaddingInsets
import at.ixvalor.android.feature.iban.IbanMenus
import at.ixvalor.android.feature.iban.moneytransfer.model.SepaTransferData
import app.iban.binding.IbanAmountBinding
import app.res.ids.DrawableIds
import app.resources2.ResourceIds

fun IbanAmountBinding.bindPaymentDetails(
    isEdit: Boolean,
    data: SepaTransferData?,
    savedInstanceState: Bundle?,
    onAmountChanged: (amountRaw: String) -> Unit,
    onDescriptionChanged: (description: String) -> Unit,
    onFeeInfoClicked: () -> Unit,
    onNextButtonClicked: () -> Unit,
    onCancelMenuItemClicked: () -> Unit
) {
    tbMain.applyPaddingInsets(false, true, false, false)
    etAmount.setAmountChangedListener { onAmountChanged(it) }
    etDescription.doAfterTextChanged {
        onDescriptionChanged(it.toString())
    }
    pagingBar.binding.btnBottomPagerBar.setDebouncedClickListener {
        onNextButtonClicked()
    }
    tvFee.setDebouncedClickListener {
        onFeeInfoClicked()
    }

    tbMain.setDebouncedMenuItemClickListener {
        onCancelMenuItemClicked()
        // Returning true marks the menu click as handled.
        return@setDebouncedMenuItemClickListener true
    }

    // Edit mode shows a back arrow and save label and hides the progress indicator; create mode
    // shows the next label and inflates the cancel menu instead.
    if (isEdit) {
        pagingBar.binding.btnBottomPagerBar.setText(ResourceIds.transaction_save_update_button_label)
        tbMain.setNavigationIcon(DrawableIds.ic_big_arrow_left)
        pagingBar.binding.progressIndicator.hide()
    } else {
        pagingBar.binding.btnBottomPagerBar.setText(ResourceIds.general_button_next_label)
        tbMain.inflateMenu(IbanMenus.menu)
    }

    // Prefill only on first creation, so text restored after recreation is not overwritten by the
    // original data.
    if (savedInstanceState == null) {
        etDescription.setText(data?.description)
        etAmount.applyPriceAmount(data?.amount)

    }
}

fun IbanAmountBinding.updateForm(
    formData: PaymentDetailsViewModel.FormData
) {
    // Next stays disabled until the description has 1–140 characters and the amount is positive
    // and within the maximum; an empty amount counts as zero.
    pagingBar.binding.btnBottomPagerBar.isEnabled = formData.isValid
    tvFee.setTextViewText(formData.fee)
    // amountError holds the exceeded message only when the amount is over the maximum.
    inputLayoutFirst.error =
        formData.amountError.formatTextResource(inputLayoutFirst.context)
    inputLayoutFirst.setEndIconDrawable(formData.currency.id)
    tvTotalAmount.setTextViewText(formData.totalAmount)
}

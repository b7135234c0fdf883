/*
 * Binds the delivery-address edit form. setupView tags each input layout with its Field tag and
 * wires the done button. render takes a ViewData and shows progress, errors and address values,
 * then finishes if done is set. Errors reach a layout only if it carries the matching tag.
 */
package at.ixvalor.android.feature.iban.deliveryaddress

import android.widget.TextView

import at.ixvalor.android.core.common.extensions.setButtonProgress
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.setTextInputError

import com.google.android.material.textfield.TextInputLayout

import app.iban.binding.FormLayoutBinding

import resources.R

internal fun FormLayoutBinding.setupView(onDoneClick: (String, String, String, String, String) -> Unit) {
    toolbar.setNavigationIcon(R.drawable.ic_close)
    firstLayout.tag = Field.ADDRESS_LINE_1.tag
    secondLayout.tag = Field.ADDRESS_LINE_2.tag
    fourthLayout.tag = Field.ADDRESS_LINE_3.tag
    fifthLayout.tag = Field.ZIP_CODE.tag
    thirdLayout.tag = Field.CITY.tag

    btnDone.setDebouncedClickListener {
        root.focusedChild?.clearFocus()
        // Arguments go as line1, line2, city, zip code, and then the details field, which
        // showAddress fills from addressLine3.
        onDoneClick(
            etAddressLine1.text.toString(),
            etAddressLine2.text.toString(),
            etCity.text.toString(),
            etZipCode.text.toString(),
            etDeliveryAddressDetails.text.toString(),
        )
    }
}

private fun FormLayoutBinding.showAddress(viewData: EditDeliveryAddressViewModel.ViewData) {
    // A null address leaves the fields as they are.
    viewData.address?.let {
        firstText.text = it.countryName()
        secondText.text = it.countryFlag()
        etAddressLine1.setTextOrClear(it.addressLine1)
        etAddressLine2.setTextOrClear(it.addressLine2)
        etDeliveryAddressDetails.setTextOrClear(it.addressLine3)
        etCity.setTextOrClear(it.city)
        etZipCode.setTextOrClear(it.zipCode)
    }
}

private fun FormLayoutBinding.showErrors(viewData: EditDeliveryAddressViewModel.ViewData) {
    // A field with no error entry gets its error cleared and disabled, and a tag with no matching
    // layout is skipped.
    Field.entries.forEach {
        val error = viewData.errors[it.tag]
        val layout = root.findViewWithTag<TextInputLayout>(it.tag)

        layout?.setTextInputError(error)
        layout?.isErrorEnabled = error != null
    }
}

/**
 * Used for every address field on each render, and a null value empties the field.
 */
private fun TextView.setTextOrClear(text: CharSequence?) {
    if (text == null) {
        setText(null)
    } else {
        // keeps the cursor position so user input is not disturbed
        setTextKeepState(text)
    }
}

internal fun FormLayoutBinding.render(
    viewData: EditDeliveryAddressViewModel.ViewData,
    onFinish: () -> Unit,
) {
    btnDone.setButtonProgress(viewData.validatingAddress)
    showErrors(viewData)
    showAddress(viewData)

    // onFinish runs after the views are updated, and it runs again on any later render whose
    // ViewData still has done set.
    if (viewData.done) {
        onFinish()
    }
}

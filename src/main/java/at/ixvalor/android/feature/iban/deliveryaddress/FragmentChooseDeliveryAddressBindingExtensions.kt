package at.ixvalor.android.feature.iban.deliveryaddress

import android.view.View
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.feature.iban.CardDeliveryAddress
import app.iban.binding.IbanFormBinding

fun IbanFormBinding.bindNextButton(onNextClicked: () -> Unit) {
    with(pagingBar.binding) {
        btnBottomPagerBar.setDebouncedClickListener { onNextClicked() }
    }
}

fun IbanFormBinding.showAddress(
    address: CardDeliveryAddress,
    onNextClick: (String) -> Unit,
    onEditDeliveryAddressClick: (String) -> Unit
) {

    // The text is read on click, not when bound, so edits made after showAddress are passed on.
    bindNextButton {
        onNextClick(inputField.text.toString())
    }
    btnEditDeliveryAddress.setDebouncedClickListener {
        onEditDeliveryAddressClick(inputField.text.toString())
    }

    hintText.text = address.combinedStreet()
    amountText.text = address.city
    footerText.text = address.zipCode
    bicText.text = address.countryName()
    holderText.text = address.countryFlag()
    inputField.setText(address.addressLine3)
    tvLoadingError.hide()
    groupContent.show()
    pbLoading.hide()
}

fun IbanFormBinding.showLoadingError(error: String) {
    tvLoadingError.text = error
    tvLoadingError.show()
    groupContent.hide()
    pbLoading.hide()
}

/**
 * Both branches hide the error text, so any earlier loading error is cleared. When loading ends,
 * the content group is shown even if no address has been bound.
 */
fun IbanFormBinding.setLoading(loading: Boolean) {
    if (loading) {
        tvLoadingError.visibility = View.GONE
        groupContent.visibility = View.GONE
        pbLoading.visibility = View.VISIBLE
    } else {
        tvLoadingError.visibility = View.GONE
        groupContent.visibility = View.VISIBLE
        pbLoading.visibility = View.GONE
    }
}

package at.ixvalor.android.feature.iban.debitcardsdetails.reportissue

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.setButtonText
import at.ixvalor.android.feature.iban.CardDeliveryAddress
import at.ixvalor.android.feature.iban.IbanLayouts
import at.ixvalor.android.feature.iban.deliveryaddress.countryFlag
import at.ixvalor.android.feature.iban.deliveryaddress.countryName
import databinding.FragmentEditDeliveryAddressBinding
import app.resources2.ResourceIds
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Lets the user edit the delivery address and hands the edited copy back as the "edit_address_result" fragment result.
 */
class RenewCardEditDeliveryAddressFragment :
        RenewCardEditDeliveryAddressFragmentBase(IbanLayouts.fragment_edit_delivery_address) {

    private val binding by FragmentViewBindingDelegate(FragmentEditDeliveryAddressBinding::class.java, this)

    @Keep
    @Parcelize
    @Serializable
    data class Args(val address: CardDeliveryAddress) : Parcelable

    /**
     * Always the address from the "renew_edit_address" argument. Edits are read from the inputs
     * only in onDoneClick, so this value never changes.
     */
    private val deliveryAddress: CardDeliveryAddress
        get() = requireArguments().getParcelable<Args>("renew_edit_address")!!.address

    /**
     * copy keeps the name and country of the original. Only the five address fields come from the
     * inputs, and an empty input becomes an empty string.
     */
    private fun onDoneClick(view: View) {
        // The key and entry name must match the listener in OrderCardDeliveryAddressFragment.
        setFragmentResult(
                "edit_address_result",
                bundleOf(
                        "delivery_address_modified" to deliveryAddress.copy(
                                addressLine1 = binding.firstInput.text.toString(),
                                addressLine2 = binding.secondInput.text.toString(),
                                addressLine3 = binding.fourthInput.text.toString(),
                                city = binding.thirdInput.text.toString(),
                                zipCode = binding.fifthInput.text.toString()

                        )
                )
        )
        navigateUp()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDone.setButtonText(TextResource.IdTextResource(ResourceIds.done_button_text))
        binding.firstText.text = deliveryAddress.countryName
        binding.secondText.text = deliveryAddress.countryFlag
        // Which input holds which field must match onDoneClick, or values end up in the wrong
        // field when saved.
        binding.firstInput.setText(deliveryAddress.addressLine1)
        binding.secondInput.setText(deliveryAddress.addressLine2)
        binding.fourthInput.setText(deliveryAddress.addressLine3)
        binding.thirdInput.setText(deliveryAddress.city)
        binding.fifthInput.setText(deliveryAddress.zipCode)

        binding.btnDone.setDebouncedClickListener { onDoneClick(it) }
    }

    companion object
}

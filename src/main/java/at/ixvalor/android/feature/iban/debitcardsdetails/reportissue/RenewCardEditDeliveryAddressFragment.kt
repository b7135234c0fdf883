/*
 * Prefills an address form from the "renew_edit_address" argument and shows the country as
 * read-only text and a flag. On Done it posts an edited copy as the "edit_address_result" fragment
 * result and pops itself, and OrderCardDeliveryAddressFragment forwards that copy to its own
 * caller.
 */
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
import app.iban.binding.FormLayoutBinding
import app.resources2.ResourceIds
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Lets the user edit the delivery address and hands the edited copy back as the "edit_address_result" fragment result.
 */
class RenewCardEditDeliveryAddressFragment :
        RenewCardEditDeliveryAddressFragmentBase(IbanLayouts.fragment_edit_delivery_address) {

    private val binding by FragmentViewBindingDelegate(FormLayoutBinding::class.java, this)

    @Keep
    @Parcelize
    @Serializable
    data class Args(val address: CardDeliveryAddress) : Parcelable

    /**
     * The address is read from the arguments on every access, so onDoneClick always copies the
     * original address and not earlier edits; the !! throws if the entry is missing.
     */
    private val deliveryAddress: CardDeliveryAddress
        get() = requireArguments().getParcelable<Args>("renew_edit_address")!!.address

    /**
     * Only the three address lines, the city and the zip code come from the form. The name, the
     * country and any other fields carry over through copy, and empty fields give empty strings.
     */
    private fun onDoneClick(view: View) {
        setFragmentResult(
                "edit_address_result",
                bundleOf(
                        "delivery_address_modified" to deliveryAddress.copy(
                                addressLine1 = binding.etAddressLine1.text.toString(),
                                addressLine2 = binding.etAddressLine2.text.toString(),
                                addressLine3 = binding.etDeliveryAddressDetails.text.toString(),
                                city = binding.etCity.text.toString(),
                                zipCode = binding.etZipCode.text.toString()

                        )
                )
        )
        // The result is set before popping, so the previous fragment's listener receives it when
        // that fragment restarts.
        navigateUp()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnDone.setButtonText(TextResource.IdTextResource(ResourceIds.done_button_text))
        // The country has no input field, so onDoneClick keeps the original country.
        binding.firstText.text = deliveryAddress.countryName()
        binding.secondText.text = deliveryAddress.countryFlag()
        binding.etAddressLine1.setText(deliveryAddress.addressLine1)
        binding.etAddressLine2.setText(deliveryAddress.addressLine2)
        binding.etDeliveryAddressDetails.setText(deliveryAddress.addressLine3)
        binding.etCity.setText(deliveryAddress.city)
        binding.etZipCode.setText(deliveryAddress.zipCode)

        // The fields are read only at click time, so the copy holds whatever the user typed after
        // the prefill.
        binding.btnDone.setDebouncedClickListener { onDoneClick(it) }
    }

    companion object
}

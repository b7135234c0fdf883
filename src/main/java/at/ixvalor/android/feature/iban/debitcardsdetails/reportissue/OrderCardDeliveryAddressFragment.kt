/*
 * Shows a card delivery address taken from the fragment arguments and reports the chosen address
 * to the screen that opened it as the "choose_delivery_address" fragment result. Confirming
 * returns the address unchanged. Editing navigates to RenewCardEditDeliveryAddressFragment, and
 * the listener set in onCreate forwards that screen's "edit_address_result" under the same key.
 * Either way the caller reads "selected_delivery_address" and this screen pops.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.reportissue

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.feature.iban.CardDeliveryAddress
import at.ixvalor.android.feature.iban.IbanLayouts
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardTerminatedNavigation
import at.ixvalor.android.feature.iban.deliveryaddress.combinedStreet
import app.iban.binding.IbanSummaryBinding2
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Shows the card delivery address and lets the user either edit it or choose it for the card order.
 */
class OrderCardDeliveryAddressFragment : OrderCardDeliveryAddressFragmentBase(IbanLayouts.fragment_renew_card_delivery_address) {

    private val binding by FragmentViewBindingDelegate(IbanSummaryBinding2::class.java, this)

    /**
     * The address is read from the arguments again on every access, and the !! throws if there is
     * no "delivery_address" entry.
     */
    val args: Args
        get() = requireArguments().getParcelable<Args>("delivery_address")!!

    @Keep
    @Parcelize
    @Serializable
    data class Args(val address: CardDeliveryAddress) : Parcelable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate means the listener exists before the edit screen can post its
        // result, which is delivered once this fragment is started again.
        setFragmentResultListener(
                "edit_address_result"
        ) { _, bundle ->
            val result = bundle.getParcelable<CardDeliveryAddress>(
                    "delivery_address_modified"
            )!!


            // The result uses the same key and bundle entry as onOrderClick, so the caller treats
            // edited and unchanged addresses the same way.
            setFragmentResult(
                    "choose_delivery_address",
                    bundleOf(
                            "selected_delivery_address" to result
                    )
            )
            // Popping here too means an edit returns straight to the caller instead of to this
            // summary.
            navigateUp()
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args.address.apply {
            binding.amountText.text = "$firstName $lastName"
            binding.noteText.text = combinedStreet()
            binding.nameText.text = "$zipCode $city"
            binding.titleText.text = country

            // The cancel button opens the editor, and the confirm button picks the address as
            // shown.
            binding.cancelButton.setDebouncedClickListener { onEditClick(it) }
            binding.confirmButton.setDebouncedClickListener { onOrderClick(it) }
        }
    }


    private fun onEditClick(view: View) {
        val navigationRoute = IbanDebitCardTerminatedNavigation.editDeliveryAddressRoute
        // Throws IllegalArgumentException when the route has no argument name, because there is no
        // placeholder to fill.
        val firstNavigationArgument = navigationRoute.argumentName
                ?: throw IllegalArgumentException("Required value '${navigationRoute.argumentName}' was null.")
        // Writes the address as JSON, strips one leading and one trailing double quote if present,
        // and URI-encodes the result so it can sit in a route.
        val base64EncodedArgument = Uri.encode(
                Json.encodeToString(
                        RenewCardEditDeliveryAddressFragment.Args.serializer(),
                        RenewCardEditDeliveryAddressFragment.Args(args.address)
                ).removePrefix("\"").removeSuffix("\"")
        )
        // For an argument name x, String.replace swaps every "{x}" in fullRoute for the encoded
        // argument.
        navigateToRoute(
                "${navigationRoute.fullRoute.replace("{$firstNavigationArgument}", base64EncodedArgument)}"
        )
    }

    private fun onOrderClick(view: View) {
        setFragmentResult(
                "choose_delivery_address",
                bundleOf(
                        "selected_delivery_address" to args.address
                )
        )
        navigateUp()
    }

    companion object
}

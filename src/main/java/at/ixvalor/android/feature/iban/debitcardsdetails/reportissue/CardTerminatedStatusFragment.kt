/*
 * Shows an info status for a terminated debit card whose button asks the view model to order a new
 * card. While the view is at least STARTED it collects two view-model flows: state, which drives
 * the loading overlay and the jump to a shared status screen on renewal or error, and events,
 * which open the delivery-address chooser. The chosen address comes back as a fragment result and
 * is passed to the view model. Route arguments are built by JSON-encoding an args object into the
 * route's placeholder.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.reportissue

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.iban.CardDeliveryAddress
import at.ixvalor.android.feature.iban.IbanLayouts
import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardTerminatedNavigation
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardsDetailsNavigation
import dagger.hilt.android.AndroidEntryPoint
import app.iban.binding.StatusOverlayBinding
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.resources2.ResourceIds

@AndroidEntryPoint
class CardTerminatedStatusFragment :
    CardTerminatedStatusFragmentBase(IbanLayouts.card_terminated_status) {

    private val viewModel by viewModels<CardTerminatedStatusViewModel>()
    private val binding by FragmentViewBindingDelegate(StatusOverlayBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so the listener lives with the
        // fragment and receives the chooser's result when this screen is shown again; a result
        // bundle without "selected_delivery_address" throws on the non-null assertion.
        setFragmentResultListener("choose_delivery_address") { _, bundle ->
            val deliveryAddress = bundle.getParcelable<CardDeliveryAddress>(
                "selected_delivery_address"
            )!!
            viewModel.onDeliveryAddressSelected(deliveryAddress)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.statusView.apply {
            statusType = StatusView.StatusType.INFO
            headerTextResource = TextResource.IdTextResource(ResourceIds.card_terminated_status__header)
            messageTextResource = TextResource.IdTextResource(ResourceIds.card_terminated_status__info_message)
            buttonTextResource = TextResource.IdTextResource(ResourceIds.card_terminated_status__button_text)
            buttonOnClickListener = View.OnClickListener(::onButtonClick)
        }

        // Both flows are collected only while the view is at least STARTED.
        val viewStates = viewModel.state
        val stateOwner = viewLifecycleOwner
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewStates.collect { renderState(it) }
            }
        }

        val viewEvents = viewModel.events
        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            eventOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewEvents.collect { dispatchEvent(it) }
            }
        }
    }

    private fun renderState(viewState: CardTerminatedStatusViewModel.ViewState) {
        with(viewState) {
            // Re-applied on every emission, so the overlay always matches the latest isLoading
            // value.
            binding.loadingOverlay.isVisible = isLoading

            // popUpTo without inclusive keeps the cards-details destination and removes everything
            // above it, so this screen and the chooser are not left beneath the result screen.
            if (isCardRenewed) {
                navigateToRoute(
                    IbanDebitCardTerminatedNavigation.statusRoute.routeWithArgs(successArgs),
                    navOptions {
                        popUpTo(IbanDebitCardsDetailsNavigation.cardsDetailsRoute.fullRoute)
                    }
                )
            }

            if (error) {
                navigateToRoute(
                    IbanDebitCardTerminatedNavigation.statusRoute.routeWithArgs(errorArgs),
                    navOptions {
                        popUpTo(IbanDebitCardsDetailsNavigation.cardsDetailsRoute.fullRoute)
                    }
                )
            }
        }
    }

    private fun dispatchEvent(viewEvent: CardTerminatedStatusViewModel.Event) {
        // Only one event type exists in this when, so the address chooser is the only navigation
        // driven by events.
        when (viewEvent) {
            is CardTerminatedStatusViewModel.Event.NavigateToChooseDeliveryAddress -> {
                // No popUpTo here, so this fragment stays on the back stack and is still there to
                // get the chooser's fragment result.
                navigateToRoute(
                    IbanDebitCardTerminatedNavigation.chooseDeliveryAddressRoute.routeWithArgs(
                        viewEvent.args
                    )
                )
            }
        }
    }

    // Puts the JSON-encoded, URI-escaped arguments into the route's argument placeholder.
    private inline fun <reified T> Route.routeWithArgs(args: T): String {
        // Throws IllegalArgumentException when the route defines no argument name, because there
        // would be no placeholder to fill.
        val name = requireNotNull(argumentName) { "Required value '$argumentName' was null." }
        // A data class encodes to an object such as {"cardId":"7"}, which Uri.encode turns into
        // %7B%22cardId%22%3A%227%22%7D. The quote trimming only changes values that encode to a
        // bare JSON string, e.g. "abc" becomes abc.
        val encodedArgs = Uri.encode(Json.encodeToString(args).removePrefix("\"").removeSuffix("\""))
        // For a route "status/{args}" with argument name "args", the placeholder is replaced by
        // the escaped JSON.
        return fullRoute.replace("{$name}", encodedArgs)
    }

    private fun onButtonClick(view: View) {
        // The outcome is not handled here; it comes back through the state flow as isLoading,
        // isCardRenewed or error.
        viewModel.orderNewCard()
    }

    /**
     * Used when the state reports isCardRenewed.
     */
    private val successArgs = PscStatusFragment.Args(
        statusType = StatusView.StatusType.SUCCESS,
        headerStringRes = ResourceIds.card_terminated_status__success_header,
        messageTextResource = TextResource.IdTextResource(ResourceIds.card_terminated_status__success_message),
        buttonTextResource = ResourceIds.common_got_it,
        closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
    )

    /**
     * Used when the state reports error.
     */
    private val errorArgs = PscStatusFragment.Args(
        statusType = StatusView.StatusType.ERROR,
        headerStringRes = ResourceIds.card_terminated_status__error_header,
        messageTextResource = TextResource.IdTextResource(ResourceIds.card_terminated_status__error_message),
        buttonTextResource = ResourceIds.common_got_it,
        closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
    )

    @Keep
    @Parcelize
    @Serializable
    data class Args(
        val cardId: String,
        val cardType: DebitCardsDetailsService.CardsResponse.CardType,
    ) : Parcelable
}

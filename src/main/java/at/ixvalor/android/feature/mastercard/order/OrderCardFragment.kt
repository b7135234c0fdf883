/*
 * Wires the form controls to the view model and renders its state while the view is at least
 * STARTED. Each render updates the form first and then reacts to the status. Success and
 * already-ordered each open a status screen, and an error shows a bottom-sheet alert. Each of
 * these three cases calls reset on the view model. Navigation to the status screen passes its
 * arguments as URL-encoded JSON in the route.
 */
package at.ixvalor.android.feature.mastercard.order

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navOptions
import app.refresh.Refreshable
import app.resources2.ResourceIds
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.IntentHelper
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.mastercard.R
import at.ixvalor.android.feature.mastercard.order.OrderCardViewModel.OrderCardStatus
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import viewbinding.SettingsBinding

/**
 * Order card screen: the customer accepts the terms and the annual fee, then orders the card.
 * The order info comes from the info screen as the route argument.
 */
class OrderCardFragment : OrderCardBaseFragment(R.layout.fragment_master_card_order_card) {

    lateinit var bottomSheetAlerter: BottomSheetAlerter

    lateinit var refreshable: Refreshable

    private val binding by FragmentViewBindingDelegate(SettingsBinding::class.java, this)
    private val viewModel: OrderCardViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Submission and both acceptance toggles go straight to the view model, while the terms
        // tap opens an external link without touching state.
        binding.bindListeners(
            onSubmitButtonClicked = viewModel::submit,
            onTosClicked = { IntentHelper.openUrl(requireActivity(), MC_TERMS_LINK) },
            onTcsAcceptedChanged = viewModel::setTcsAccepted,
            onFeeAcceptedChanged = viewModel::setFeeAccepted,
        )
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // getState is collected anew each time the view reaches STARTED, and collection
                // stops when it falls below.
                viewModel.getState().collect { render(it) }
            }
        }
    }

    private fun render(data: OrderCardViewModel.ViewModelData) {
        binding.renderState(data)
        // Matching on a local val lets the Error branch smart-cast and read status.error. Any
        // other status only updates the form.
        when (val status = data.viewState) {
            OrderCardStatus.Success ->
                showStatus(StatusView.StatusType.SUCCESS, ResourceIds.mastercardOrderSuccessTitle, ResourceIds.mastercardOrderSuccessMessage)
            OrderCardStatus.AlreadyOrdered ->
                showStatus(StatusView.StatusType.INFO, ResourceIds.mastercardAlreadyOrderedTitle, ResourceIds.mastercardAlreadyOrderedMessage)
            is OrderCardStatus.Error -> {
                bottomSheetAlerter.showThrowableError(status.error)
                // reset runs right after the alert is shown, in the same render pass.
                viewModel.reset()
            }
            else -> Unit
        }
    }

    private fun showStatus(type: StatusView.StatusType, header: Int, message: Int) {
        // reset runs before the route is built, so it happens before navigating away.
        viewModel.reset()
        val route = MastercardOrderNavigation.statusRoute
        val args = PscStatusFragment.Args(
            statusType = type,
            headerTextResource = TextResource.IdTextResource(header),
            messageTextResource = TextResource.IdTextResource(message),
            buttonTextResource = ResourceIds.successButtonText,
            closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
        )
        // requireNotNull throws IllegalArgumentException when the route has no argument name.
        // Without this check, the placeholder would be built as "{null}" and not found in the
        // route.
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        // URL-encoding keeps the JSON's quotes and braces from breaking the route string it is
        // placed into.
        val encodedArgs = Uri.encode(Json.encodeToString(PscStatusFragment.Args.serializer(), args))
        // The "{argumentName}" placeholder in the full route is replaced by the encoded arguments.
        // The navigation options then clear the back stack up to and including the order flow's
        // start route.
        navigateToRoute(
            route.fullRoute.replace("{${route.argumentName}}", encodedArgs),
            navOptions {
                // The whole order flow is left behind, so closing the status ends the flow.
                popUpTo(MastercardOrderNavigation.startRoute.fullRoute) { inclusive = true }
            },
        )
    }

    private companion object {
        private const val MC_TERMS_LINK = "https://www.prepaid-vendor.example/mastercard"
    }
}

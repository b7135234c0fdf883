/*
 * Shows the card-order info screen, renders the view model's state and turns the order click and
 * error states into navigation. Button clicks are wired in onViewCreated, and each state from the
 * view model is drawn and then checked for an error, which leads to the status screen. Both
 * outgoing routes carry data as JSON, URL-encoded into the route's placeholder, so the target
 * screen can decode it from its arguments.
 */
package at.ixvalor.android.feature.mastercard.order.info

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.IntentHelper
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.mastercard.R
import at.ixvalor.android.feature.mastercard.databinding.FragmentMasterCardOrderCardInfoBinding
import at.ixvalor.android.feature.mastercard.order.MastercardOrderNavigation
import at.ixvalor.android.feature.mastercard.order.OrderCardInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlin.coroutines.EmptyCoroutineContext
import app.resources2.ResourceIds
import tracking.Tracker

@AndroidEntryPoint
public class OrderCardInfoFragment : OrderCardInfoBaseFragment(R.layout.fragment_master_card_order_card_info) {
    private val binding: FragmentMasterCardOrderCardInfoBinding by FragmentViewBindingDelegate(
        FragmentMasterCardOrderCardInfoBinding::class.java,
        this,
    )
    private val viewModel: OrderCardInfoViewModel by viewModels()

    @Inject
    public lateinit var tracker: Tracker

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The fees link opens the external terms page, and the order button runs startOrder.
        binding.bindView(
            onFeesClicked = ::displayMcTerms,
            onOrderButtonClicked = ::startOrder,
        )
        val stateFlow = viewModel.getState()
        val owner = viewLifecycleOwner
        // Collects the UI state only while the view is at least started.
        owner.lifecycleScope.launch(EmptyCoroutineContext) {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { handleStateUpdate(it) }
            }
        }
    }

    private fun displayMcTerms() {
        IntentHelper.openUrl(requireActivity(), MC_TERMS_LINK)
    }

    private fun handleStateUpdate(state: OrderCardInfoViewModel.UiState) {
        // Rendering happens for every state, the error state included, before any navigation.
        binding.render(state)
        when (state) {
            is OrderCardInfoViewModel.UiState.Error -> {
                val route = MastercardOrderNavigation.statusRoute
                val args = PscStatusFragment.Args(
                    statusType = StatusView.StatusType.ERROR,
                    headerTextResource = TextResource.IdTextResource(ResourceIds.errorTitle),
                    messageTextResource = state.error.toErrorText(),
                    buttonTextResource = ResourceIds.errorButtonText,
                    closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
                )
                // This throws IllegalArgumentException when the route has no argument name, so the
                // placeholder replacement below is never attempted with a null name.
                requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
                // The quote trimming only changes output that is a JSON string literal; an object
                // encodes as braces, so nothing is removed. Uri.encode percent-escapes braces,
                // quotes and colons so the JSON stays one route segment.
                val encodedArgs = Uri.encode(
                    Json.encodeToString(PscStatusFragment.Args.serializer(), args)
                        .removePrefix("\"")
                        .removeSuffix("\""),
                )
                // The placeholder is the argument name in braces, so a route like "status/{args}"
                // becomes "status/%7B%22...%7D" with the encoded JSON in its place.
                navigateToRoute(
                    route.fullRoute.replace("{${route.argumentName}}", encodedArgs),
                    navOptions {
                        // Popping up to the flow's start route, inclusive, takes the whole order
                        // flow off the back stack, so going back from the status screen does not
                        // return here.
                        popUpTo(MastercardOrderNavigation.startRoute.fullRoute) {
                            inclusive = true
                        }
                    },
                )
            }
            else -> {}
        }
    }

    private fun startOrder() {
        // The click is tracked before the null check, so it is counted even when no order info
        // exists.
        tracker.onContinueClick()
        // Without order info the click does nothing visible.
        val orderCardInfo = viewModel.getOrderCardInfo() ?: return
        val route = MastercardOrderNavigation.orderRoute
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        val encodedInfo = Uri.encode(
            Json.encodeToString(OrderCardInfo.serializer(), orderCardInfo)
                .removePrefix("\"")
                .removeSuffix("\""),
        )
        // No pop options are given here, so this screen stays on the back stack under the order
        // screen.
        navigateToRoute(route.fullRoute.replace("{${route.argumentName}}", encodedInfo))
    }

    private companion object {
        private const val MC_TERMS_LINK = "https://www.prepaid-vendor.example/mastercard"
    }
}

/*
 * Runs the tap-and-pay card provisioning step by acting on each state the view model emits. A
 * ready request is pushed through the injected client, and the state is then reset. An error opens
 * a status screen, while success or cancellation navigates away. The result of the push comes back
 * through a handler. The fragment registers that handler on a HandlerHost activity on attach and
 * removes it on detach, and it passes the request and result codes to the view model.
 */
package at.ixvalor.android.feature.googlepay.provisioning

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navOptions
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.extensions.toIdTextResource
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.googlepay.service.PscTapAndPayClient
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import layouts.LayoutIds
import app.resources2.ResourceIds

@AndroidEntryPoint
class ProvisioningFragment : Hilt_ProvisioningFragment() {

    private val viewModel: ProvisioningViewModel by viewModels()

    @Inject
    lateinit var client: PscTapAndPayClient

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(LayoutIds.fragmentProvisioning, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val uiStates = viewModel.state
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and begins again when it returns,
            // so no state starts navigation or a push while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiStates.collect { state ->
                    handleState(state)
                }
            }
        }
    }

    private fun handleState(state: ProvisioningViewModel.ProvisioningState) {
        when (state) {
            is ProvisioningViewModel.ProvisioningState.RequestReady -> startTapAndPay(state)
            is ProvisioningViewModel.ProvisioningState.Error -> showError(state)
            ProvisioningViewModel.ProvisioningState.Success -> navigateToSuccess()
            // Popping up to the provisioning root inclusively leaves the whole flow, returning to
            // the screen that opened it.
            ProvisioningViewModel.ProvisioningState.Cancelled -> navigateToStart()
        }
    }
    private fun navigateToStart() {
        findNavController().popBackStack(
            CardProvisioningNavigation.rootRoute.fullRoute,
            inclusive = true,
            saveState = false
        )
    }

    private fun showError(state: ProvisioningViewModel.ProvisioningState.Error) {
        val args = PscStatusFragment.Args(
            statusType = StatusView.StatusType.ERROR,
            headerTextResource = ResourceIds.errorHeaderRes.toIdTextResource,
            messageTextResource = state.throwable.toErrorText(),
            buttonTextResource = ResourceIds.errorButtonRes,
            closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK
        )
        val route = CardProvisioningNavigation.statusRoute
        // Throws IllegalArgumentException when the status route has no argument name, because
        // there would be no placeholder to fill.
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        // The serialized arguments replace the "{argumentName}" placeholder of the route.
        val encodedArgs = Uri.encode(Json.encodeToString(args).removePrefix("\"").removeSuffix("\""))
        navigateToRoute(
            route.fullRoute.replace("{${route.argumentName}}", encodedArgs),
            navOptions {
                // Removing everything up to and including the root means Back on the status screen
                // does not return into the provisioning flow.
                popUpTo(CardProvisioningNavigation.rootRoute.fullRoute) {
                    inclusive = true
                }
            }
        )
    }

    /**
     * The handler gets the request code, the result code and the data intent. The Boolean this
     * fragment gives it comes from the view model's handleProvisioningResult, and the intent is
     * ignored.
     */
    interface HandlerHost {
        fun setResultHandler(handler: ((Int, Int, Intent?) -> Boolean)?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? HandlerHost)?.setResultHandler { requestCode, resultCode, _ ->
            viewModel.handleProvisioningResult(requestCode, resultCode)
        }
    }

    /**
     * Clearing the handler here keeps the activity from calling into this fragment's view model
     * after the fragment has gone.
     */
    override fun onDetach() {
        super.onDetach()
        (activity as? HandlerHost)?.setResultHandler(null)
    }

    private fun startTapAndPay(state: ProvisioningViewModel.ProvisioningState.RequestReady) {
        client.pushToken(requireActivity(), state.request, GOOGLE_CARD_SELECT_REQUEST)
        // Resetting right after the push keeps a restarted collection from seeing RequestReady
        // again and pushing the token a second time, for example on returning from the push
        // activity.
        viewModel.resetState()
    }

    private fun navigateToSuccess() {
        navigateToRoute(
            CardProvisioningNavigation.successRoute,
            navOptions = navOptions { popUpTo(CardProvisioningNavigation.rootRoute.fullRoute) { inclusive = true } }
        )
    }

    companion object {
        // Request code of the tap-and-pay token push, answered through the host's result handler.
        private const val GOOGLE_CARD_SELECT_REQUEST = 958
    }
}

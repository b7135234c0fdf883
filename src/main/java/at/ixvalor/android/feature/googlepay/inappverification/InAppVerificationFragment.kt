/*
 * Shows a verification screen that follows the view model's state flow and turns its end states
 * into navigation. onViewCreated starts a collector tied to the view lifecycle and connects the
 * two buttons to the view model. Each emitted state goes through handleState, which either draws
 * it through bindState or leaves the screen. An error opens a status screen whose arguments are
 * serialized into the route. Success opens its own route, and both remove the verification flow
 * from the back stack, while Skip only navigates up.
 */
package at.ixvalor.android.feature.googlepay.inappverification

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.extensions.toIdTextResource
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.googlepay.baseverification.VerificationViewModel
import at.ixvalor.android.feature.googlepay.baseverification.bindButtons
import at.ixvalor.android.feature.googlepay.baseverification.bindState
import app.binding.ForceUpdateBinding
import coreresources.CoreCommonResourceIds
import googlepayresources.GooglePayResourceIds
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class InAppVerificationFragment : Hilt_InAppVerificationFragment() {

    /**
     * Scoped to this fragment by viewModels(), so its state outlives configuration changes but not
     * the fragment.
     */
    private val viewModel: VerificationViewModel by viewModels()

    private val binding by FragmentViewBindingDelegate(ForceUpdateBinding::class.java, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(GooglePayResourceIds.fragmentTokenVerification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewStateFlow = viewModel.state
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so no navigation is started while the view is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewStateFlow.collect { newState -> handleState(newState) }
            }
        }
        // Clicks only forward to the view model; the resulting state comes back through the
        // collector above.
        binding.bindButtons(
            onActivateClicked = viewModel::onUserChoseToActivate,
            onSkipClicked = viewModel::onUserChoseDoItLater
        )
    }

    private fun handleState(newState: VerificationViewModel.ViewState) {
        // Error, Success and Skip leave the screen; every other state is drawn in place.
        when (newState) {
            is VerificationViewModel.ViewState.Error -> showError(newState)
            VerificationViewModel.ViewState.Success -> navigateToSuccess()
            VerificationViewModel.ViewState.Skip -> navigateBack()
            else -> binding.bindState(newState)
        }
    }

    private fun showError(state: VerificationViewModel.ViewState.Error) {
        val pscStatusArgs = PscStatusFragment.Args(
            statusType = StatusView.StatusType.ERROR,
            headerTextResource = CoreCommonResourceIds.errorTitle.toIdTextResource,
            messageTextResource = state.throwable.toErrorText(),
            buttonTextResource = CoreCommonResourceIds.errorButton,
            closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK
        )

        val statusRoute = InAppVerificationNavigation.statusRoute
        // The status route must declare an argument name, or this throws IllegalArgumentException
        // before any navigation.
        val argumentName = requireNotNull(statusRoute.argumentName) {
            "Required value '${statusRoute.argumentName}' was null."
        }
        // The serialized args replace the route's path placeholder, without surrounding quotes and URI-encoded
        val encodedArgs = Uri.encode(
            Json.encodeToString(pscStatusArgs).removePrefix("\"").removeSuffix("\"")
        )

        // Only the literal "{argumentName}" placeholder is replaced; if the route lacks it, the
        // route is used unchanged.
        navigateToRoute(
            route = statusRoute.fullRoute.replace("{$argumentName}", encodedArgs),
            navOptions = navOptions {
                // Popping up to and including the root removes the whole verification flow, so
                // closing the status screen does not return here.
                popUpTo(InAppVerificationNavigation.rootRoute.fullRoute) { inclusive = true }
            }
        )
    }

    private fun navigateBack() {
        // navigateUp returns false and does nothing when there is no destination to go up to.
        findNavController().navigateUp()
    }

    private fun navigateToSuccess() {
        // Same popUpTo as the error path, so the success screen replaces the entire verification
        // flow on the back stack.
        navigateToRoute(
            route = InAppVerificationNavigation.successRoute,
            navOptions = navOptions {
                popUpTo(InAppVerificationNavigation.rootRoute.fullRoute) { inclusive = true }
            }
        )
    }
}

/*
 * Runs the card activation screen. The layout's activation control calls the view model. Its state
 * is drawn into the layout, and its one-off events drive alerts, SCA navigation or the success
 * path. The state, the events and the authentication result are collected only while the view is
 * started. An authentication result found in the back stack entry's saved state is consumed once
 * and passed to the view model to retry the pending activation.
 */
package at.ixvalor.android.feature.iban.activatecard

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.iban.binding.ProgressLayoutBinding
import app.resources2.ResourceIds
import app.sca.ScaNavigationActions
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.iban.IbanLayouts
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Activates a debit card with the last four digits printed on it. The card id comes as the graph
 * argument; SCA challenges or setup are handed to the SCA screens, and their result retries the
 * activation. On success the "key_iban_card_activation" fragment result is set and the status
 * screen replaces this one.
 */
class IbanCardActivationFragment : ActivateCardFragmentBase(IbanLayouts.progressLayout) {

    /**
     * Declared lateinit: reading it before it is assigned throws
     * UninitializedPropertyAccessException, so it must be set before the first event arrives.
     */
    lateinit var alerter: BottomSheetAlerter

    lateinit var dialog: ScaNavigationActions

    private val viewModel: IbanCardActivationViewModel by viewModels()

    private val binding by FragmentViewBindingDelegate(ProgressLayoutBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setUpActivation(viewModel::activate)

        // Throws NullPointerException if the nav controller has no current entry. The same entry's
        // saved state handle is both read and cleared below.
        val entry = findNavController().currentBackStackEntry!!
        val authenticationResult = entry.savedStateHandle
            .getStateFlow<Boolean?>("key_result_authentication_successful", null)
            .filterNotNull()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { binding.render(it) } }
                launch { viewModel.events.collect(::handleEvent) }
                launch {
                    authenticationResult.collect {
                        // Clearing the key after each value matters. Otherwise the state flow
                        // would hand the same result again when collection restarts on the next
                        // STARTED, retrying the activation twice.
                        entry.savedStateHandle["key_result_authentication_successful"] = null
                        viewModel.retryPendingActivation(it)
                    }
                }
            }
        }
    }

    private fun handleEvent(event: IbanCardActivationViewModel.ActivationEvent) {
        when (event) {
            IbanCardActivationViewModel.ActivationEvent.ActivatedEvent -> showActivated()
            IbanCardActivationViewModel.ActivationEvent.InvalidCodeEvent ->
                alerter.showError(message = TextResource.IdTextResource(ResourceIds.cardActivationInvalidCode))
            is IbanCardActivationViewModel.ActivationEvent.Error -> alerter.showThrowableError(event.error)
            is IbanCardActivationViewModel.ActivationEvent.StrongCustomerAuthenticationChallengeRequired ->
                event.challengeData.let {
                    // The call builds a navigation action, which is then applied to this
                    // fragment's nav controller.
                    dialog.strongCustomerAuthenticationChallenge(it.limitedJwt, it.deviceName, it.phoneNumber, it.verificationData)(
                        findNavController()
                    )
                }
            is IbanCardActivationViewModel.ActivationEvent.StrongCustomerAuthenticationSetupRequired ->
                event.setupData.let {
                    dialog.navigateToScaSetup(it.limitedJwt, it.setupMandatory, it.phoneNumber)(findNavController())
                }
        }
    }

    private fun showActivated() {
        // Set before navigating, so a listener for key_iban_card_activation still gets the success
        // flag although this screen is removed right after.
        setFragmentResult("key_iban_card_activation", bundleOf("key_iban_card_activation_successful" to true))
        val route = IbanCardActivationNavigation.statusRoute
        val args = PscStatusFragment.Args(
            statusType = StatusView.StatusType.SUCCESS,
            headerStringRes = ResourceIds.cardActivatedHeader,
            buttonTextResource = ResourceIds.cardActivatedButton,
            closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
        )
        // Encodes the status arguments as JSON and strips one leading and one trailing double
        // quote, if present, before the text goes into the route.
        val argsJson = Json.encodeToString(PscStatusFragment.Args.serializer(), args).removePrefix("\"").removeSuffix("\"")
        navigateToRoute(
            route.fullRoute.replace("{${route.argumentName}}", Uri.encode(argsJson)),
            navOptions {
                // The inclusive pop removes the activation screen itself, so Back from the status
                // screen skips past it.
                popUpTo(IbanCardActivationNavigation.activationRoute.fullRoute) { inclusive = true }
            },
        )
    }
}

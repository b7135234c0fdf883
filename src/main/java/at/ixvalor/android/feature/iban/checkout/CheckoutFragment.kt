/*
 * Runs the checkout screen: it draws the view model's state, shows or hides a blocking loader from
 * its events, and turns one-shot effects into alerts, bottom sheets and navigation. Input goes
 * back to the view model as CheckoutIntent values through eventSender, and an authentication
 * result goes through onAuthenticated. Results from other screens arrive two ways: a fragment
 * result for the PIN top-up and a saved-state value for authentication. All flow collection is
 * tied to the view lifecycle and runs only while the view is at least STARTED.
 */
package at.ixvalor.android.feature.iban.checkout

import app.text.Alerter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.navigation.getParentNavGraph
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.feature.iban.IbanFlowCallbacks
import at.ixvalor.android.feature.iban.IbanLayouts
import at.ixvalor.android.feature.iban.IbanTracker
import app.iban.binding.IbanOverviewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.sca.ScaNavigationActions
import app.resources2.ResourceIds

@AndroidEntryPoint
class CheckoutFragment : CheckoutFragmentBase(IbanLayouts.checkout) {

    @Inject
    lateinit var navCommands: ScaNavigationActions

    private val binding by FragmentViewBindingDelegate(IbanOverviewBinding::class.java, this)

    private val viewModel: CheckoutViewModel by viewModels()

    @Inject
    lateinit var alerter: Alerter

    @Inject
    lateinit var tracker: IbanTracker

    @Inject
    lateinit var bottomSheetAlerter: BottomSheetAlerter

    @Inject
    lateinit var ibanGlobalNavigator: IbanFlowCallbacks

    override fun onResume() {
        super.onResume()

        // Registered on every resume; the FragmentManager keeps one listener per key, so a new one
        // replaces the old. trySend does not suspend, so forwarding the result never blocks the
        // listener callback.
        setFragmentResultListener("key_pin_top_up") { _: String, bundle: Bundle ->
            viewModel.eventSender.trySend(
                CheckoutIntent.PinTopUpResult(bundle.get("key_pin_top_up_successful") as Boolean)
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // The checkout action comes from the parent navigation graph, so the same screen can run
        // different checkout flows depending on which graph hosts it.
        bindListeners(
            binding = binding,
            events = viewModel.eventSender,
            onFeeInfo = ibanGlobalNavigator::onShowIbanFeeInfo,
            checkoutAction = CheckoutAction.fromGraph(getParentNavGraph())
        )

        // The entry that is current when the view is created is the one whose saved state handle
        // the authentication screen writes its result into, so it must be read here rather than
        // later.
        val currentBackStackEntry = findNavController().currentBackStackEntry!!

        // The flow starts at null and is reset to null after each use; filterNotNull drops those
        // values, so only real true or false results reach the collector.
        val authenticationResult = currentBackStackEntry.savedStateHandle
            .getStateFlow<Boolean?>(
                "key_result_authentication_successful",
                null
            )
            .filterNotNull()

        // Consume each authentication result once and clear it from the back stack entry
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // A StateFlow replays its current value each time collection restarts on STARTED.
            // Without clearing it to null below, the same authentication result would be handled again on
            // every return to this screen.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                authenticationResult.collect { successful: Boolean ->
                    handlePinTopUpResult(successful)
                    // Writing null emits a new value, but filterNotNull discards it, so the reset
                    // itself never calls handlePinTopUpResult.
                    currentBackStackEntry.savedStateHandle.set<Boolean>("key_result_authentication_successful", null)
                }
            }
        }

        // Each collector gets its own child coroutine because collect never returns, so collectors
        // placed one after another would block the rest. All three are cancelled below STARTED and
        // restarted on return.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each emission rebinds the layout; Empty leaves whatever is already shown.
                    viewModel.state.collect { initialState: CheckoutState ->
                        bindInitialState(initialState)
                    }
                }

                launch {
                    viewModel.viewState.collect { event: CheckoutEvent -> bindLoadingState(event) }
                }

                launch {
                    viewModel.effects.collect { event: CheckoutEffect -> bindEffects(event) }
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener(::onNavigationClick)

        with(binding.pagingBar.binding) {
            // The bottom pager button is enabled as soon as the view is created, whatever the
            // initial state.
            this.btnBottomPagerBar.isEnabled = true
        }

    }

    private fun bindEffects(event: CheckoutEffect) {
        when (event) {
            is CheckoutEffect.ErrorEffect -> alerter.showErrorAlert(
                ::onCloseClick,
                event.error
            )

            is CheckoutEffect.ClearAlert -> alerter.clear()
            is CheckoutEffect.PinTopUpSuccess -> {
                bottomSheetAlerter.showSuccess(
                    header = TextResource.IdTextResource(id = ResourceIds.pinTopUpSuccessTitle),
                    message = TextResource.IdTextResource(id = ResourceIds.pinTopUpSuccessMessage),
                    primaryButtonTitle = TextResource.IdTextResource(id = ResourceIds.pinTopUpSuccessButton)
                )
            }

            is CheckoutEffect.PinTopUpEffect -> navigateToOrderStart()
            is CheckoutEffect.CheckoutSuccess -> navigateToCheckoutSuccess()
            // When funds are missing on the IBAN account, the primary button leads to the top-up
            // screen.
            CheckoutEffect.InsufficientFundsOnIbanAccountError -> {
                bottomSheetAlerter.showError(
                    header = TextResource.IdTextResource(id = ResourceIds.insufficientFundsTitle),
                    message = TextResource.IdTextResource(id = ResourceIds.insufficientFundsMessage),
                    primaryButtonTitle = TextResource.IdTextResource(id = ResourceIds.insufficientFundsButton),
                    primaryButtonAction = this::navigateToTopUp
                )
            }

            is CheckoutEffect.InsufficientFundsOnMypinsAccountError -> {
                // When funds are missing on the Mypins account, the button does not navigate
                // itself. It sends PinTopUpRequested, and the view model decides what follows.
                bottomSheetAlerter.showError(
                    header = TextResource.IdTextResource(id = ResourceIds.insufficientFundsTitle),
                    message = TextResource.IdTextResource(id = ResourceIds.insufficientFundsMessage),
                    primaryButtonTitle = TextResource.IdTextResource(id = ResourceIds.insufficientFundsButton),
                    primaryButtonAction = {
                        viewModel.eventSender.trySend(CheckoutIntent.PinTopUpRequested)
                    }
                )
            }

            is CheckoutEffect.StrongCustomerAuthenticationSetupEffect -> {
                // navigateToScaSetup returns a function that takes a NavController, and that
                // function is applied at once to this fragment's controller.
                navCommands.navigateToScaSetup(
                    event.toAuthenticationSetup().limitedJwt,
                    event.toAuthenticationSetup().setupMandatory,
                    event.toAuthenticationSetup().phoneNumber,
                )(
                    findNavController()
                )
            }

            is CheckoutEffect.StrongCustomerAuthenticationChallengeEffect -> {
                // The challenge navigation works the same way: the returned command runs straight
                // away with the current NavController.
                navCommands.strongCustomerAuthenticationChallenge(
                    mfaToken = event.toAuthenticationChallenge().limitedJwt,
                    deviceName = event.toAuthenticationChallenge().deviceName,
                    phoneNumber = event.toAuthenticationChallenge().phoneNumber,
                    verificationData = event.toAuthenticationChallenge().verificationData
                )(
                    findNavController()
                )
            }
        }
    }

    /**
     * The View parameter is unused. It is there only so the reference fits the click callback that
     * showErrorAlert expects.
     */
    private fun onCloseClick(view: View) {
        viewModel.eventSender.trySend(CheckoutIntent.ClearErrorIntent)
    }

    /**
     * Only Success carries a model to bind; Empty needs no UI change.
     */
    private fun bindInitialState(initialState: CheckoutState) {
        when (initialState) {
            is CheckoutState.Empty -> Unit
            is CheckoutState.Success -> {
                bind(binding, model = initialState.model)
            }
        }
    }

    /**
     * Retry covers the screen with the blocking loader, and Dismiss removes it.
     */
    private fun bindLoadingState(state: CheckoutEvent) {
        when (state) {
            is CheckoutEvent.Retry -> {
                binding.viewLoadingBlocking.show()
            }

            is CheckoutEvent.Dismiss -> {
                binding.viewLoadingBlocking.hide()
            }
        }
    }

    /**
     * Gets the checkout action from the parent graph the same way bindListeners does, so
     * authentication is completed for the same flow the screen started.
     */
    private fun handlePinTopUpResult(successful: Boolean) {
        viewModel.onAuthenticated(
            success = successful,
            checkoutAction = CheckoutAction.fromGraph(getParentNavGraph())
        )
    }

    /**
     * The cancel is tracked before navigating, so it is recorded even though this screen is then
     * left.
     */
    private fun onNavigationClick(view: View) {
        tracker.trackCancelOnCheckout()
        navigateToStartDestination()
    }
}

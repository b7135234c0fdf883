/*
 * Runs the change-PIN screen: keypad presses go to the view model, its state is drawn into the
 * keypad binding, and its one-off events become navigation. Outcomes lead to a status screen,
 * while authentication needs lead to a challenge or setup through the injected navigation actions.
 * The authentication result returns through the current back stack entry's saved state, is passed
 * to the view model and is then cleared. All three flows are collected only while the view is at
 * least STARTED. Back press and toolbar up both report a cancel to the tracker before leaving.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.changepin

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.isGenericError
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.iban.IbanLayouts
import app.iban.binding.PinKeyboardBinding
import at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsEvents
import at.ixvalor.android.feature.iban.debitcardsdetails.IbanDebitCardChangePinNavigation
import at.ixvalor.android.feature.iban.debitcardsdetails.changepin.ChangeCardPinViewModel.ChangePinEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import resources.R
import app.sca.ScaNavigationActions

class ChangeCardPinFragment :
    ChangeCardPinFragmentBase(IbanLayouts.change_card_pin) {

    private val viewModel: ChangeCardPinViewModel by viewModels()

    @Inject
    lateinit var tracker: CardDetailsEvents

    private val binding by FragmentViewBindingDelegate(PinKeyboardBinding::class.java, this)

    /**
     * Resolved once on first use; NONE skips locking, so it relies on being read from the main
     * thread, as onNavigateUpClicked is.
     */
    private val navController: NavController by lazy(LazyThreadSafetyMode.NONE) {
        findNavController()
    }

    @Inject
    lateinit var navCommands: ScaNavigationActions

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Forward the authentication result left on the back stack entry, then clear it
        val resultViewModel = viewModel
        // Reading and clearing use this same key; the flow starts at null until a value is set,
        // and filterNotNull drops that null.
        val resultKey = "key_result_authentication_successful"
        // Captured once so the result is cleared on the same entry it was read from; the !! throws
        // if there is no current entry.
        val backStackEntry = findNavController().currentBackStackEntry!!
        val resultFlow = backStackEntry.savedStateHandle
            .getStateFlow<Boolean?>(resultKey, null)
            .filterNotNull()
        val resultOwner = viewLifecycleOwner
        resultOwner.lifecycleScope.launch {
            resultOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                resultFlow.collect { result ->
                    resultViewModel.onAuthenticationResult(result)
                    // Setting null makes the state flow emit null, which filterNotNull drops, so a
                    // result is handled once and not delivered again when collection restarts on
                    // the next STARTED.
                    backStackEntry.savedStateHandle[resultKey] = null
                }
            }
        }

        binding.bindKeyboard(
            onKeyPressed = viewModel::addDigit,
            onDeletePressed = viewModel::deleteLastDigit,
            onClearPressed = viewModel::clearPin
        )

        // repeatOnLifecycle cancels collection when the view stops and restarts it on start, so
        // bindState never touches a view that is not shown.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    binding.bindState(it)
                }
            }
        }

        // Collected in its own coroutine because collect on the state flow never returns, so a
        // second collect in the same block would never run.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    handleEvent(it)
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener { onNavigateUpClicked() }

        // Tied to the view lifecycle, so the callback is removed with the view; it consumes the
        // back press, so navigation must happen here.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            tracker.onCancelChangePin()
            navigateUp()
        }
    }

    /**
     * Three outcomes open the status screen through navigateToStatus; the two authentication
     * events instead build a navigation action from navCommands and run it on the current
     * controller.
     */
    private fun handleEvent(event: ChangePinEvent) {
        when (event) {
            is ChangePinEvent.AuthenticationFailed -> {
                navigateToStatus(
                    navController = findNavController(),
                    args = PscStatusFragment.Args(
                        statusType = StatusView.StatusType.ERROR,
                        headerStringRes = R.string.payment_failure_13,
                        messageTextResource = TextResource.IdTextResource(R.string.general_failure_title),
                        buttonTextResource = R.string.dlg_btn_ok,
                        closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK
                    )
                )
            }

            is ChangePinEvent.NavigateToErrorScreen -> {
                navigateToStatus(
                    navController = findNavController(),
                    args = PscStatusFragment.Args(
                        statusType = StatusView.StatusType.ERROR,
                        headerStringRes = R.string.payment_failure_13,
                        messageTextResource = event.error.toErrorText().takeUnless { it.isGenericError() }
                            ?: TextResource.IdTextResource(R.string.general_failure_title),
                        buttonTextResource = R.string.dlg_btn_ok,
                        closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK
                    )
                )
            }

            is ChangePinEvent.PinChanged -> {
                navigateToStatus(
                    navController = findNavController(),
                    args = PscStatusFragment.Args(
                        StatusView.StatusType.SUCCESS,
                        headerStringRes = R.string.status_header_success_card_activated,
                        messageTextResource = TextResource.IdTextResource(R.string.dlg_msg_pin_changed),
                        buttonTextResource = R.string.dlg_btn_ok,
                        closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK
                    )
                )
            }

            is ChangePinEvent.StrongCustomerAuthenticationChallengeRequired -> navCommands
                .strongCustomerAuthenticationChallenge(
                    mfaToken = event.challengeData.limitedJwt,
                    deviceName = event.challengeData.deviceName,
                    phoneNumber = event.challengeData.phoneNumber,
                    verificationData = event.challengeData.verificationData
                )
                .invoke(findNavController())

            is ChangePinEvent.StrongCustomerAuthenticationSetupRequired -> navCommands
                .navigateToScaSetup(
                    mfaToken = event.setupData.limitedJwt,
                    isSetupMandatory = event.setupData.setupMandatory,
                    phoneNumber = event.setupData.phoneNumber
                )
                .invoke(findNavController())
        }
    }

    private fun navigateToStatus(
        navController: NavController,
        args: PscStatusFragment.Args
    ) {
        // Fills the status route's single placeholder with the URI-encoded JSON of args; for
        // argumentName "args" and fullRoute "status/{args}", the result is "status/" followed by
        // the encoded JSON.
        val route = with(IbanDebitCardChangePinNavigation.statusRoute) {
            // Throws IllegalArgumentException with this message if the route declares no argument
            // name, before any encoding happens.
            requireNotNull(argumentName) {
                "Required value '$argumentName' was null."
            }
            // Surrounding quotes are removed only when the JSON is a string; an object encodes
            // starting with a brace, so nothing is stripped.
            val encodedArgs = Json.Default.encodeToString(value = args)
                .removePrefix("\"")
                .removeSuffix("\"")
                .run(Uri::encode)

            fullRoute.replace("{$argumentName}", encodedArgs)
        }

        navController.navigate(route) {
            // Pops up to and including the change-PIN start route, so going back from the status
            // screen skips this whole flow.
            popUpTo(IbanDebitCardChangePinNavigation.startRoute.fullRoute) {
                inclusive = true
            }
        }
    }

    private fun onNavigateUpClicked() {
        tracker.onCancelChangePin()
        // The configuration treats the graph's start destination as top level; NavigationUI then
        // goes up from the current destination, after the cancel has already been tracked.
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph).build()
        NavigationUI.navigateUp(navController, appBarConfiguration)
    }
}

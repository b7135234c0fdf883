/*
 * Shows a summary of an IBAN money transfer and turns the view model's results into navigation.
 * onViewCreated starts three collectors tied to the view lifecycle: the strong customer
 * authentication result read from this screen's back stack entry, the pending flag that switches
 * between loading and content, and the one-off UI events. Each event leads to exactly one
 * destination: a success or error status screen, the SCA challenge or setup flow, or a pop back to
 * the flow's root. The edit buttons reopen earlier steps by JSON-encoding fresh navigation
 * arguments into the target route.
 */
package at.ixvalor.android.feature.iban.moneytransfer.summary

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.extensions.popUpToRoute
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.navigation.Route
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.iban.R
import app.iban.binding.IbanConfirmBinding
import at.ixvalor.android.feature.iban.moneytransfer.IbanMoneyTransferNavigation
import dagger.hilt.android.AndroidEntryPoint
import app.transfer.dialog.showCancelMoneyTransferDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.resources2.ResourceIds
import app.sca.ScaNavigationActions
import kotlin.coroutines.EmptyCoroutineContext

@AndroidEntryPoint
internal class MoneyTransferSummaryFragment :
    MoneyTransferSummaryHiltFragment(R.layout.fragment_money_transfer_summary) {

    /**
     * Scoped to this fragment, so the view model and its formData survive view recreation.
     */
    private val viewModel: MoneyTransferSummaryViewModel by viewModels()

    /**
     * Hilt fills this before onViewCreated runs; it is used only for the two SCA events.
     */
    @Inject
    lateinit var navCommands: ScaNavigationActions

    private val binding by FragmentViewBindingDelegate(IbanConfirmBinding::class.java, this)

    /**
     * Re-read from the "args" parcelable on every access; throws if the fragment has no arguments
     * or the key is missing.
     */
    private val navArgs: IbanMoneyTransferNavigation.IbanMoneyTransferNavArgs
        get() = arguments?.getParcelable<IbanMoneyTransferNavigation.IbanMoneyTransferNavArgs>("args")!!

    private fun showLoading(loading: kotlin.Boolean) {
        if (loading) {
            binding.showLoading()
        } else {
            binding.showContent()
        }
    }

    /**
     * The NavController is looked up at handling time, so events only arrive while the view is at
     * least STARTED.
     */
    private fun handleEvent(event: MoneyTransferSummaryViewModel.UiEvent) {
        when (event) {
            is MoneyTransferSummaryViewModel.UiEvent.TransferSuccess -> navigateToSuccess(
                findNavController(),
                event.transferResource,
            )

            is MoneyTransferSummaryViewModel.UiEvent.TransferError -> navigateToError(
                findNavController(),
                event.error,
            )

            is MoneyTransferSummaryViewModel.UiEvent.ChallengeSucceeded -> navigateToHome(
                findNavController(),
            )

            is MoneyTransferSummaryViewModel.UiEvent.StrongCustomerAuthenticationChallengeRequired -> navCommands.strongCustomerAuthenticationChallenge(
                event.challengeDetails.limitedJwt,
                event.challengeDetails.deviceName,
                event.challengeDetails.phoneNumber,
                event.challengeDetails.verificationData,
            ).invoke(findNavController())

            is MoneyTransferSummaryViewModel.UiEvent.StrongCustomerAuthenticationSetupRequired -> navCommands.navigateToScaSetup(
                event.setupDetails.limitedJwt, event.setupDetails.setupMandatory, event.setupDetails.phoneNumber,
            ).invoke(findNavController())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = viewModel
        // Non-null assertion: this screen must already be the current back stack entry when its
        // view is created.
        val currentBackStackEntry = findNavController().currentBackStackEntry!!
        // Starts as null until a Boolean is stored under this key; filterNotNull drops that
        // initial value and the later reset.
        val resultAuthenticationSuccessfulFlow = currentBackStackEntry.savedStateHandle
            .getStateFlow("key_result_authentication_successful", null as kotlin.Boolean?)
            .filterNotNull()
        val resultOwner = viewLifecycleOwner
        resultOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            resultOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                resultAuthenticationSuccessfulFlow.collect {
                    model.onStrongCustomerAuthenticationChallengeSuccessful(it)
                    // A StateFlow replays its last value to each new collector, so without this
                    // reset the same result would be handled again on every restart of collection.
                    currentBackStackEntry.savedStateHandle.set<kotlin.Boolean?>(
                        key = "key_result_authentication_successful",
                        value = null,
                    )
                }
            }
        }
        // The edit routes take viewModel.formData, the current data, rather than the original
        // navArgs.formData, and set isEdit = true.
        binding.bindActions(
            onTransferButtonClicked = viewModel::onTransferButtonClicked,
            onRecipientEditButtonClicked = {
                navigateToRoute(
                    IbanMoneyTransferNavigation.recipientDetailsRoute.withArgs(
                        IbanMoneyTransferNavigation.IbanMoneyTransferNavArgs(viewModel.formData, navArgs.options, isEdit = true),
                    ),
                )
            },
            onPaymentDetailsEditButtonClicked = {
                navigateToRoute(
                    IbanMoneyTransferNavigation.paymentDetailsRoute.withArgs(
                        IbanMoneyTransferNavigation.IbanMoneyTransferNavArgs(viewModel.formData, navArgs.options, isEdit = true),
                    ),
                )
            },
            onCancelMenuItemClicked = { showCancelMoneyTransferDialog() },
        )
        // The form shown comes from the incoming arguments; a null formData throws here.
        binding.bindTransferData(navArgs.formData!!)
        val loadingFlow = viewModel.pending
        val loadingOwner = viewLifecycleOwner
        // repeatOnLifecycle cancels collection below STARTED and restarts it on the next start.
        loadingOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            loadingOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadingFlow.collect { showLoading(it) }
            }
        }
        val eventsFlow = viewModel.events
        val eventsOwner = viewLifecycleOwner
        eventsOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            eventsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventsFlow.collect { handleEvent(it) }
            }
        }
    }

    // Serializes the arguments to JSON and puts them into the route's argument placeholder.
    private inline fun <reified T> Route.withArgs(args: T): String {
        // The route must declare an argument placeholder, or this throws IllegalArgumentException.
        require(argumentName != null) { "Required value '$argumentName' was null." }
        // Quotes are stripped only around a top-level JSON string; objects are kept whole.
        // Uri.encode then escapes the JSON so it fits in a route, e.g. {"a":1} becomes
        // %7B%22a%22%3A1%7D.
        val encodedArgs = Uri.encode(Json.encodeToString(args).removePrefix("\"").removeSuffix("\""))
        // Every "{argumentName}" occurrence in fullRoute is replaced.
        return fullRoute.replace("{$argumentName}", encodedArgs)
    }

    /**
     * popUpTo the summary route without inclusive keeps the summary under the error screen, so
     * POP_BACK_STACK returns the user to it with the data unchanged.
     */
    private fun navigateToError(navController: NavController, error: kotlin.Throwable) {
        val route = IbanMoneyTransferNavigation.statusRoute
        val args = PscStatusFragment.Args(
            StatusView.StatusType.ERROR,
            ResourceIds.statusErrorHeader,
            messageTextResource = error.toErrorText(),
            buttonTextResource = ResourceIds.statusErrorButton,
            closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
        )
        navController.navigate(
            route.withArgs(args),
            navOptions { popUpTo(IbanMoneyTransferNavigation.summaryRoute.fullRoute) },
        )
    }

    /**
     * popUpTo the root route removes every flow screen above the root, so closing the success
     * screen cannot return to a sent transfer.
     */
    private fun navigateToSuccess(navController: NavController, message: TextResource) {
        val route = IbanMoneyTransferNavigation.statusRoute
        val args = PscStatusFragment.Args(
            StatusView.StatusType.SUCCESS,
            ResourceIds.transferSuccessHeader,
            messageTextResource = message,
            buttonTextResource = ResourceIds.transferSuccessButton,
            closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK,
        )
        navController.navigate(
            route.withArgs(args),
            navOptions { popUpTo(IbanMoneyTransferNavigation.rootRoute.fullRoute) },
        )
    }

    /**
     * The Boolean result of popUpToRoute is discarded by handleEvent.
     */
    private fun navigateToHome(navController: NavController): kotlin.Boolean =
        navController.popUpToRoute(IbanMoneyTransferNavigation.rootRoute, true)

    companion object
}

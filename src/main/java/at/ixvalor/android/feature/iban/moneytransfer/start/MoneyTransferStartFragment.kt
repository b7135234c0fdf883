/*
 * Hosts the start screen of a money transfer: it renders view-model state into the bound layout
 * and turns the view model's one-off events into navigation or an error bottom sheet. While the
 * view is at least started, two child coroutines collect state and events. The recipient list
 * callbacks either pass a chosen recipient to the view model or, for a new recipient, navigate
 * directly. Every destination is reached by serializing its argument object to JSON, URL-encoding
 * it and putting it in place of the route's argument placeholder. Status errors and prefilled
 * transfers also trim the back stack down to the start route.
 */
package at.ixvalor.android.feature.iban.moneytransfer.start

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
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.core.ui.status.PscStatusFragment
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.iban.R
import app.iban.binding.EmptyStateBinding
import at.ixvalor.android.feature.iban.moneytransfer.IbanMoneyTransferNavigation
import at.ixvalor.android.feature.iban.moneytransfer.IbanMoneyTransferNavigation.IbanMoneyTransferNavArgs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.resources2.ResourceIds
import app.payment.sepa.MoneyTransferTracker

@AndroidEntryPoint
internal class MoneyTransferStartFragment : MoneyTransferStartBase(R.layout.fragment_money_transfer_start) {

    /**
     * The delegate supplies the EmptyStateBinding that the render and setupRecipientList calls
     * below operate on.
     */
    private val bindingDelegate: FragmentViewBindingDelegate<EmptyStateBinding> =
        FragmentViewBindingDelegate(EmptyStateBinding::class.java, this)
    private val binding: EmptyStateBinding by bindingDelegate
    private val viewModel: MoneyTransferStartViewModel by viewModels()

    /**
     * Hilt injects this during attach, so it is already set when the callbacks created in
     * onViewCreated read it.
     */
    @Inject
    internal lateinit var moneyTransferTracker: MoneyTransferTracker

    @Inject
    internal lateinit var pscAlerter: BottomSheetAlerter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors are tied to the view lifecycle and to STARTED, so they are cancelled
        // when the view drops below STARTED and launched again when it starts.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { binding.render(it) } }
                launch {
                    viewModel.events.collect {
                        when (it) {
                            is MoneyTransferStartViewModel.Event.InitCallError -> {
                                // A failed initialization leaves the screen for a full status
                                // page, whereas a failed recipient-details call only shows a
                                // bottom sheet over this screen.
                                findNavController().navigateToStatusError(it)
                            }
                            is MoneyTransferStartViewModel.Event.RecipientDetailsCallError -> {
                                pscAlerter.showThrowableError(it.error)
                            }
                            is MoneyTransferStartViewModel.Event.SendMoneyToRecipient -> {
                                sendMoneyToRecipient(it)
                            }
                        }
                    }
                }
            }
        }
        binding.setupRecipientList(
            onNewRecipientClicked = {
                moneyTransferTracker.trackSendNewSelected()
                if (viewModel.paymentOptions != null) {
                    val route = IbanMoneyTransferNavigation.recipientDetailsRoute
                    val args = IbanMoneyTransferNavArgs(
                        formData = null,
                        options = viewModel.paymentOptions!!,
                        false
                    )
                    // Throws IllegalArgumentException when the route has no argument name, before
                    // any encoding or navigation happens.
                    requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
                    // Quotes are stripped only if the JSON is a bare string literal. An object
                    // encoding such as {...} starts with a brace and passes through unchanged
                    // before Uri.encode escapes it for the path.
                    val encodedArgs = Uri.encode(Json.encodeToString(args).removePrefix("\"").removeSuffix("\""))
                    navigateToRoute(route.fullRoute.replace("{${route.argumentName}}", encodedArgs))
                }
            },
            onRecipientSelected = { recipient ->
                viewModel.onRecipientSelected(recipient)
            },
        )
    }

    /**
     * Builds an error status page from the event's throwable, takes its header and button texts
     * from ResourceIds, and sets a close behaviour that pops the back stack.
     */
    private fun NavController.navigateToStatusError(event: MoneyTransferStartViewModel.Event.InitCallError) {
        val route = IbanMoneyTransferNavigation.statusRoute
        val args = PscStatusFragment.Args(
            statusType = StatusView.StatusType.ERROR,
            headerStringRes = ResourceIds.statusErrorHeader,
            messageTextResource = event.error.toErrorText(),
            buttonTextResource = ResourceIds.statusErrorButton,
            closeBehavior = PscStatusFragment.Args.CloseBehavior.POP_BACK_STACK
        )
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        // The route's argument placeholder is replaced by the URL-encoded JSON of the arguments
        val encodedArgs = Uri.encode(Json.encodeToString(args).removePrefix("\"").removeSuffix("\""))
        navigate(
            route.fullRoute.replace("{${route.argumentName}}", encodedArgs),
            navOptions {
                // Without inclusive, popUpTo clears the destinations above the start route but
                // keeps the start screen itself beneath the status page.
                popUpTo(IbanMoneyTransferNavigation.start.fullRoute)
            }
        )
    }

    /**
     * Carries the event's form data and payment options forward to the payment details
     * destination.
     */
    private fun sendMoneyToRecipient(event: MoneyTransferStartViewModel.Event.SendMoneyToRecipient) {
        val route = IbanMoneyTransferNavigation.paymentDetailsRoute
        val args = IbanMoneyTransferNavArgs(
            formData = event.data,
            options = event.options
        )
        requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
        val encodedArgs = Uri.encode(Json.encodeToString(args).removePrefix("\"").removeSuffix("\""))
        val path = route.fullRoute.replace("{${route.argumentName}}", encodedArgs)
        // For a prefilled transfer, inclusive = true also removes the start screen from the back
        // stack, so going back from payment details skips it. A manual selection keeps the start
        // screen beneath.
        if (event.fromPrefill) {
            navigateToRoute(
                path,
                navOptions {
                    popUpTo(IbanMoneyTransferNavigation.start.fullRoute) { inclusive = true }
                }
            )
        } else {
            navigateToRoute(path)
        }
    }

    companion object
}

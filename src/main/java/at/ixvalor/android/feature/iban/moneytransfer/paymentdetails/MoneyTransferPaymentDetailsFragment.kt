/*
 * Runs the payment-details step of a money transfer, taking its navigation arguments from the
 * "args" bundle entry and wiring the amount form to the view model. Amount and description edits
 * go to the view model, and its form state flows back into the binding while the view is started.
 * On Next, the fragment builds new arguments from the view model's transfer data and payment
 * options, serializes them as JSON into the summary route and navigates there. Cancel records the
 * tap and asks for confirmation.
 */
package at.ixvalor.android.feature.iban.moneytransfer.paymentdetails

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
import at.ixvalor.android.feature.iban.IbanFlowCallbacks
import at.ixvalor.android.feature.iban.IbanLayouts
import at.ixvalor.android.feature.iban.moneytransfer.IbanMoneyTransferNavigation
import dagger.hilt.android.AndroidEntryPoint
import app.iban.binding.IbanAmountBinding
import app.transfer.dialog.showCancelMoneyTransferDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.payment.sepa.MoneyTransferTracker
import fragment.transition.applyTransitions

@AndroidEntryPoint
internal class MoneyTransferPaymentDetailsFragment :
    MoneyTransferPaymentDetailsBase(IbanLayouts.fragmentMoneyTransferPaymentDetails) {

    /**
     * Records taps on Next and Cancel for this screen.
     */
    @Inject
    lateinit var moneyTransferTracker: MoneyTransferTracker

    /**
     * Handles the fee-info tap, which this fragment passes on without handling it itself.
     */
    @Inject
    lateinit var ibanGlobalNavigator: IbanFlowCallbacks

    private val viewModel: PaymentDetailsViewModel by viewModels()

    private val binding by FragmentViewBindingDelegate<IbanAmountBinding>(
        IbanAmountBinding::class.java, this
    )

    /**
     * Reads the bundle again on every access and throws if no "args" parcelable was supplied, so
     * it is only valid once arguments are set.
     */
    private val navArgs: IbanMoneyTransferNavigation.IbanMoneyTransferNavArgs
        get() = arguments?.getParcelable<IbanMoneyTransferNavigation.IbanMoneyTransferNavArgs>(
            "args"
        )!!

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transitions are applied only when the screen is opened to edit an existing transfer.
        if (navArgs.isEdit)
            applyTransitions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it falls
            // below, so the binding is not updated while stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.formState.collect(binding::updateForm) }
            }
        }

        // Edit mode and earlier form data come from the navigation arguments, and each callback
        // below is invoked from the binding's views.
        binding.bindPaymentDetails(
            isEdit = navArgs.isEdit,
            data = navArgs.formData,
            savedInstanceState = savedInstanceState,
            onAmountChanged = viewModel::onAmountChanged,
            onDescriptionChanged = viewModel::onDescriptionChanged,
            onFeeInfoClicked = ibanGlobalNavigator::onShowIbanFeeInfo,
            onNextButtonClicked = {
                moneyTransferTracker.trackNextOnPaymentDetails()
                val removeLast = if (viewModel.isEdit) navOptions {
                    // In edit mode the earlier summary entry and everything above it are popped,
                    // so returning to the summary leaves one summary entry on the back stack
                    // instead of two.
                    popUpTo(IbanMoneyTransferNavigation.summaryRoute.fullRoute) {
                        inclusive = true
                    }
                } else null
                val screen = IbanMoneyTransferNavigation.summaryRoute
                val args = IbanMoneyTransferNavigation.IbanMoneyTransferNavArgs(
                    formData = viewModel.buildTransferData(),
                    options = viewModel.paymentOptions
                )
                val argName = requireNotNull(screen.argumentName) {
                    "Required value '${screen.argumentName}' was null."
                }
                // The serialized args replace the "{argName}" placeholder in the route
                val encodedArgs = Uri.encode(
                    Json.encodeToString(args).removePrefix("\"").removeSuffix("\"")
                )
                navigateToRoute(
                    screen.fullRoute.replace("{$argName}", encodedArgs),
                    removeLast
                )
            },
            onCancelMenuItemClicked = {
                moneyTransferTracker.trackCancelOnPaymentDetails()
                showCancelMoneyTransferDialog()
            }
        )
    }
}

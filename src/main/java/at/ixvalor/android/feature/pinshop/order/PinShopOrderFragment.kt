/*
 * Hosts the pin shop checkout screen, passing user actions from the CheckoutBinding to
 * OrderViewModel through a Listeners bundle. It renders the view model's state and one-off events
 * only while the view is at least STARTED. A bank picked on another screen comes back through the
 * current back stack entry's saved state handle under "RESULT_BANK" and is handed to the view
 * model. Screen state is copied into a private Bundle on pause and merged into the saved instance
 * state, which setupScreen receives when the view is recreated.
 */
package at.ixvalor.android.feature.pinshop.order

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.navigation.BigDecimalSerializer
import at.ixvalor.android.core.common.util.IntentHelper
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.feature.pinshop.PinShopCallbacks
import at.ixvalor.android.feature.pinshop.R
import at.ixvalor.android.feature.pinshop.search.ItemUiModel
import viewbinding.pinshop.CheckoutBinding
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import javax.inject.Inject

internal class PinShopOrderFragment : PinShopOrderFragmentBase(R.layout.fragment_order) {

    /**
     * Navigation arguments, usable both as serializable and parcelable. The amount needs
     * BigDecimalSerializer because kotlinx.serialization has no built-in BigDecimal serializer.
     * Every field defaults to null, so Args() is valid.
     */
    @Keep
    @Serializable
    @Parcelize
    data class Args(
        @Serializable(with = BigDecimalSerializer::class) val amount: BigDecimal? = null,
        val paymentOptionKey: String? = null,
        val bankId: String? = null,
        val countryId: String? = null,
        val orderStatus: String? = null,
    ) : Parcelable

    /**
     * Fragment-level holder for the binding's state; it lives as long as the fragment instance,
     * not the view.
     */
    private val stateBundle = Bundle()
    private val viewModel: OrderViewModel by viewModels()

    private val bindingDelegate = FragmentViewBindingDelegate(CheckoutBinding::class.java, this)
    private val binding: CheckoutBinding by bindingDelegate

    @Inject
    lateinit var bottomSheetAlerter: BottomSheetAlerter

    @Inject
    lateinit var navigator: PinShopCallbacks

    override fun onPause() {
        super.onPause()
        // Runs before onSaveInstanceState in the lifecycle, so stateBundle is already filled when
        // it is merged.
        binding.saveStateTo(stateBundle)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Merged after super, so on a shared key this fragment's entry replaces the framework's.
        outState.putAll(stateBundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bank chosen on the bank selection screen
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<ItemUiModel>("RESULT_BANK")
            ?.observe(viewLifecycleOwner) { model ->
                viewModel.onBankSelected(model)
            }

        // On recreation, savedInstanceState also carries the entries merged from stateBundle.
        binding.setupScreen(
                savedInstanceState,
                Listeners(
                    onPaymentMethodSelected = viewModel::onPaymentMethodSelected,
                    onAmountChanged = viewModel::onFaceValueChanged,
                    onContinueClicked = viewModel::onContinue,
                    onAcceptedTermsAndConditions = viewModel::setTermsAccepted,
                    onAutoTopUp = viewModel::setPaymentSelected,
                    onTermsAndConditionsClicked = {
                        IntentHelper.openUrl(requireActivity(), "https://www.shop.example/terms-and-conditions")
                    },
                    onEditBankClicked = viewModel::onEditBankClicked,
                ),
        )

        val stateFlow = viewModel.viewState
        val stateBinding = binding
        val stateOwner = viewLifecycleOwner
        // Collection stops when the view drops below STARTED and resumes when it comes back; it
        // ends with the view lifecycle.
        stateOwner.lifecycleScope.launch {
            stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    stateBinding.render(state)
                }
            }
        }

        val eventsFlow = viewModel.events
        val eventsOwner = viewLifecycleOwner
        // Kept in a separate coroutine from state rendering, so a slow event handler does not hold
        // back rendering.
        eventsOwner.lifecycleScope.launch {
            eventsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // handleEvents decides which of these six fragment callbacks to call for each
                // event.
                eventsFlow.collect { event ->
                    binding.handleEvents(
                        event,
                        this@PinShopOrderFragment::onShowUpgradeError,
                        this@PinShopOrderFragment::showMessage,
                        this@PinShopOrderFragment::showGenericError,
                        this@PinShopOrderFragment::onNativeNotSupported,
                        this@PinShopOrderFragment::onEpinDisabled,
                        this@PinShopOrderFragment::showPaymentMethodAlert,
                    )
                }
            }
        }
    }

    private fun onEpinDisabled() {
        navigateUp()
    }

    /**
     * Leaves this screen first, then asks the navigator to retry.
     */
    private fun onNativeNotSupported() {
        navigateUp()
        navigator.onRetry()
    }

    /**
     * Groups the screen's callbacks so the binding only sees plain functions, never the view
     * model; isSelected says whether a payment method was turned on or off.
     */
    data class Listeners(
        val onPaymentMethodSelected: (ViewState.PaymentMethodUiModel, isSelected: Boolean) -> Unit,
        val onAmountChanged: (String?) -> Unit,
        val onContinueClicked: () -> Unit,
        val onAcceptedTermsAndConditions: (Boolean) -> Unit,
        val onAutoTopUp: (Boolean) -> Unit,
        val onTermsAndConditionsClicked: () -> Unit,
        val onEditBankClicked: () -> Unit,
    )
}

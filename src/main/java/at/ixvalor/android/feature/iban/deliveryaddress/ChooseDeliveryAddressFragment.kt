/*
 * Shows a delivery-address step in the IBAN flow, driven by ChooseDeliveryAddressViewModel. The
 * view model's state and events flows, plus a Boolean result written by the edit screen into this
 * back stack entry's saved state, are each collected in their own coroutine. Each collection is
 * tied to the view lifecycle. State updates redraw the form, events pick a navigation target, and
 * edit results are passed back to the view model. The toolbar's navigation button leaves the step.
 */
package at.ixvalor.android.feature.iban.deliveryaddress

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.util.ErrorMessageFormatter
import at.ixvalor.android.core.common.util.WindowInsetsHelper
import at.ixvalor.android.feature.iban.IbanLayouts
import at.ixvalor.android.feature.iban.IbanTracker
import app.iban.binding.IbanFormBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChooseDeliveryAddressFragment : Hilt_ChooseDeliveryAddressFragment(IbanLayouts.chooseDeliveryAddress) {

    @Inject
    lateinit var tracker: IbanTracker

    @Inject
    lateinit var restApiErrorMessageUtil: ErrorMessageFormatter

    /**
     * Scoped to this fragment, so state and events outlive view recreation and are re-collected by
     * each new view.
     */
    private val viewModel: ChooseDeliveryAddressViewModel by viewModels()

    private val binding by FragmentViewBindingDelegate(IbanFormBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.applyPaddingInsets(binding.toolbar, false, true, false, false)

        val uiState = viewModel.state
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from the flow's
            // current value on return, so no UI work runs while the view is stopped.
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { bindUiState(it) }
            }
        }

        val events = viewModel.events
        val eventsOwner = viewLifecycleOwner
        eventsOwner.lifecycleScope.launch {
            eventsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { navigateForEvent(it) }
            }
        }

        // Result of the edit screen arrives through the saved state of the current back stack entry
        val model = viewModel
        // Throws if the controller has no current entry; the result must be read from this entry
        // because the edit screen writes to it.
        val entry = findNavController().currentBackStackEntry!!
        // The key starts as null, and filterNotNull lets only an actual true or false result reach
        // the view model.
        val editResult = entry.savedStateHandle.getStateFlow<Boolean?>("edit_delivery_address", null)
            .filterNotNull()
        val resultOwner = viewLifecycleOwner
        resultOwner.lifecycleScope.launch {
            resultOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                editResult.collect {
                    model.onAddressUpdated(it)
                    // Clearing the key stops the handled result from reaching onEditResult again
                    // when collection restarts after the view returns to STARTED.
                    entry.savedStateHandle["edit_delivery_address"] = null
                }
            }
        }

        // Records the cancel before leaving, so tracking happens even though the screen is
        // navigated away from.
        binding.toolbar.setNavigationOnClickListener {
            tracker.trackCancelOnAddress()
            navigateToOrderOverview()
        }
    }

    private fun bindUiState(uiState: ChooseDeliveryAddressViewModel.ViewData) {
        // Branch order sets priority: loading hides any error or address, and an error hides the
        // address; if all three are unset, the form is left as it was.
        when {
            uiState.loading -> binding.setLoading(uiState.loading)
            uiState.error != null -> binding.showLoadingError(restApiErrorMessageUtil.errorMessageFor(uiState.error))
            uiState.address != null -> binding.showAddress(
                address = uiState.address,
                onNextClick = viewModel::onNextClick,
                onEditDeliveryAddressClick = viewModel::onEditDeliveryAddressClick,
            )
        }
    }

    private fun navigateForEvent(event: ChooseDeliveryAddressViewModel.ViewEvent) {
        // The when is exhaustive over the three events, so each event triggers exactly one
        // navigation call.
        when (event) {
            ChooseDeliveryAddressViewModel.ViewEvent.ShowDeliveryOptions -> navigateToAddressStep()
            ChooseDeliveryAddressViewModel.ViewEvent.EditAddress -> navigateToEditDeliveryAddress()
            ChooseDeliveryAddressViewModel.ViewEvent.ProceedToConfirm -> navigateToConfirmation()
        }
    }
}

/*
 * Fragment for entering a PIN, checking its balance and topping up with it. Input from the
 * binding's listeners goes to the view model. The view model's UI state and one-off events are
 * collected while the view is started, and are then rendered or acted on here. Finishing the
 * top-up and navigating back are handed to the parent fragment through FragmentCallbacks.
 */
package at.ixvalor.android.mypaysafecard.pintopupnew

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.getPreviousStringResult
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.login.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PinEntryCardBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PinTopUpCardFragment : PinTopUpCardBaseFragment(LayoutResources.fragment_pin_top_up_card) {

    @Inject
    lateinit var bottomSheetAlerter: BottomSheetAlerter

    internal val binding: PinEntryCardBinding by FragmentViewBindingDelegate(PinEntryCardBinding::class.java, this)
    val viewModel: PinTopUpCardViewModel by viewModels()

    /**
     * Implemented by the parent fragment. With no parent the calls are skipped, but a parent that
     * does not implement this makes the cast throw ClassCastException.
     */
    interface FragmentCallbacks {
        fun onTopUpFinished()
        fun onNavigateBack()
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume rather than once at view creation, so a string stored under
        // "key_pin" by another destination is picked up when this screen comes back to the front.
        findNavController().getPreviousStringResult("key_pin")?.let {
            viewModel.setPinAndCheckBalance(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing the text goes through the same setter as typing, with an empty string as the
        // PIN.
        binding.bindListeners(
            checkBalance = {
                viewModel.launchBalanceCheck(it)
            },
            topUp = {
                viewModel.launchTopUp(it)
            },
            onTextClearClick = {
                viewModel.setPin("")
            },
            onPinChangedListener = {
                viewModel.setPin(it)
            },
            onScanPinClicked = {
                onScanPin()
            }
        )

        // Set up collection of UiState states based on View lifecycle
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view stops and restarts it on start,
            // so the binding is never updated on a stopped or destroyed view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiStateFlow.collect { state ->
                    binding.updateUi(state)
                }
            }
        }

        // Set up collection of Events based on View lifecycle
        viewLifecycleOwner.lifecycleScope.launch {
            // collect suspends for as long as the flow runs, so events need their own coroutine,
            // or they would never be reached after the state collection.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect(::handleEvent)
            }
        }
    }

    private fun handleEvent(event: PinTopUpCardViewModel.UiEvent) {
        when (event) {
            is PinTopUpCardViewModel.UiEvent.ShowClientKeyInvalid -> {
                // Only starts the login activity; this fragment stays in place.
                startActivity(LoginActivity.createIntent(requireContext()))
            }
            is PinTopUpCardViewModel.UiEvent.ShowPinNotAccepted -> {
                showUpgradeNow()
            }
            is PinTopUpCardViewModel.UiEvent.ShowError -> {
                showError(event.error)
            }
            is PinTopUpCardViewModel.UiEvent.ShowBalance -> {
                showBalance(event.balance)
            }
            is PinTopUpCardViewModel.UiEvent.ShowFullFundsAvailable -> {
                showFullFundsAreAvailable()
            }
            is PinTopUpCardViewModel.UiEvent.ShowNoFundsRemaining -> {
                showNoRemainingFunds()
            }
            is PinTopUpCardViewModel.UiEvent.TopUpSuccess -> {
                // The PIN field is reset before the parent is told, so the entered PIN is cleared
                // even if the parent navigates away.
                binding.pinLayout.reset()
                (parentFragment as FragmentCallbacks?)?.onTopUpFinished()
            }
            PinTopUpCardViewModel.UiEvent.ShowCivilNumberMismatch -> {
                showCivilNumberMismatch()
            }
            PinTopUpCardViewModel.UiEvent.ShowTopUpLimitExceeded -> {
                showFirstTimeCivilNumberMismatch()
            }
        }
    }

    /**
     * Scanning is left to the parent, which is only asked to navigate back.
     */
    private fun onScanPin() {
        (parentFragment as FragmentCallbacks?)?.onNavigateBack()
    }
}

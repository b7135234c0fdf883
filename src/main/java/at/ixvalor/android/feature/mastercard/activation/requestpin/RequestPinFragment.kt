/*
 * Lets the user request a Mastercard activation PIN and reacts to the request's outcome. A click
 * on the request button goes to the view model. Its UI state is collected only while the view is
 * at least started. Each state is drawn through the binding first. A requested state then moves on
 * to the success route, and an error state shows a bottom-sheet alert and asks the view model to
 * recover.
 */
package at.ixvalor.android.feature.mastercard.activation.requestpin

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navOptions
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.feature.mastercard.R
import at.ixvalor.android.feature.mastercard.activation.MastercardActivationNavigation
import at.ixvalor.android.feature.mastercard.databinding.FragmentMasterCardSendPinBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Screen drawing request pin UI by using conditional data [RequestPinViewModel.UiState].
 */
class RequestPinFragment :
    RequestPinFragmentBase(R.layout.fragment_master_card_send_pin) {

    /**
     * Filled in by injection; showError reads it, so it must be set before any Error state is
     * collected.
     */
    @Inject
    lateinit var alerter: BottomSheetAlerter

    private val binding by FragmentViewBindingDelegate(FragmentMasterCardSendPinBinding::class.java, this)
    /**
     * Scoped to this fragment, so the same view model and its state survive configuration changes.
     */
    private val viewModel by viewModels<RequestPinViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.bindRequestPinButton(viewModel::onRequestPinClicked)

        val uiState = viewModel.getUiState()
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is cancelled when the view stops and starts again on each return to
            // STARTED, so anything the flow delivers then is handled again.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { state ->
                    binding.renderState(state)
                    // Rendering runs before these side effects, so the screen shows the new state
                    // even when it leads to navigation or an alert.
                    when (state) {
                        is RequestPinViewModel.UiState.RequestedState -> navigateToSuccess()
                        is RequestPinViewModel.UiState.Error -> showError(error = state.error)
                        else -> {
                            // Do nothing
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the error provided by [RequestPinViewModel] and lets the view model recover from it.
     *
     *  @param error from the view model.
     */
    private fun showError(error: Throwable) {
        alerter.showError(message = error.toErrorText())
        // Called right after the alert so the view model can leave the Error state.
        viewModel.retryPhoneNumber()
    }

    private fun navigateToSuccess() {
        navigateToRoute(
            route = MastercardActivationNavigation.successRoute,
            navOptions = navOptions {
                // Removes every screen above the start route but keeps the start route itself, so
                // back from success returns there.
                popUpTo(MastercardActivationNavigation.startRoute.fullRoute) {
                    inclusive = false
                }
            }
        )
    }
}

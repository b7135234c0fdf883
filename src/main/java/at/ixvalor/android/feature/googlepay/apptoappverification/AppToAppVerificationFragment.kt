/*
 * Runs the verification prompt of the app-to-app flow and turns its outcome into a result for the
 * calling app. The view model's state is collected while the view is started. Error, success and
 * skip each report a result and finish the activity, while every other state is drawn into the
 * view. The activate and later buttons call into the view model, and its reply comes back only as
 * the next collected state.
 */
package at.ixvalor.android.feature.googlepay.apptoappverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.feature.googlepay.baseverification.VerificationViewModel
import at.ixvalor.android.feature.googlepay.baseverification.bindButtons
import at.ixvalor.android.feature.googlepay.baseverification.bindState
import app.binding.ForceUpdateBinding
import googlepayresources.GooglePayResourceIds
import kotlinx.coroutines.launch

/**
 * The verification screen of the app-to-app flow started by Google Wallet. It shares the prompt
 * and the view model with the in-app verification, but every outcome is reported back to the
 * calling app (see [AppToAppVerificationResult]) and closes the activity.
 */
internal class AppToAppVerificationFragment : Hilt_AppToAppVerificationFragment() {

    private val viewModel: VerificationViewModel by viewModels()

    private val binding by FragmentViewBindingDelegate(ForceUpdateBinding::class.java, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(GooglePayResourceIds.fragmentTokenVerification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on the next start, so no state is
            // handled while the fragment is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { newState -> handleState(newState) }
            }
        }
        // The buttons are wired once per view, and their effect reaches this screen only through
        // the state collected above.
        binding.bindButtons(
            onActivateClicked = viewModel::onUserChoseToActivate,
            onSkipClicked = viewModel::onUserChoseDoItLater
        )
    }

    private fun handleState(newState: VerificationViewModel.ViewState) {
        when (newState) {
            is VerificationViewModel.ViewState.Error -> finishWith(AppToAppVerificationResult.FAILURE)
            VerificationViewModel.ViewState.Success -> finishWith(AppToAppVerificationResult.APPROVED)
            VerificationViewModel.ViewState.Skip -> finishWith(AppToAppVerificationResult.DECLINED)
            else -> binding.bindState(newState)
        }
    }

    /**
     * reportResult is called with the activity still running, before finish closes it.
     */
    private fun finishWith(result: AppToAppVerificationResult) {
        val activity = requireActivity()
        result.reportResult(activity)
        activity.finish()
    }
}

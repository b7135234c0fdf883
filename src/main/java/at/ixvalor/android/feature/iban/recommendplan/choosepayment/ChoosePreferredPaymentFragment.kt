/*
 * Connects the screen's views to the payment view model, in two directions. User events are
 * forwarded to the view model through method references, and the view model's state flow is
 * rendered back onto the binding whenever the view is at least started.
 */
package at.ixvalor.android.feature.iban.recommendplan.choosepayment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.feature.iban.R
import app.iban.binding.IbanDialogBinding
import kotlinx.coroutines.launch

internal class ChoosePreferredPaymentFragment : ChoosePreferredPaymentHiltFragment(R.layout.fragment_choose_preferred_payment) {
    private val binding by FragmentViewBindingDelegate(IbanDialogBinding::class.java, this)
    private val viewModel by viewModels<ChoosePaymentViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the view model's handlers as function references, so the view setup code never
        // holds the view model itself.
        binding.setupViews(
            viewModel::updateNextButtonEnabled,
            viewModel::trackSelectedPayment,
            viewModel::trackScreen
        )
        val flow = viewModel.state
        // Binding and lifecycle owner are captured once, before the collection starts
        val viewBinding = binding
        val owner = viewLifecycleOwner
        // The view lifecycle scope is cancelled when the view is destroyed, which keeps the
        // collection from outliving the binding.
        owner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on each return, so
            // the latest state is rebound after the screen comes back.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { viewState ->
                    viewBinding.bindViewState(viewState)
                }
            }
        }
    }
}

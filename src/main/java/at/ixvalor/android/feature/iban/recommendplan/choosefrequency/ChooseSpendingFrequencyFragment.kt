/*
 * Sets up a sheet whose view binding is driven by a view model. When the view is created, it
 * passes three view-model callbacks to the binding, then renders each state the view model emits
 * through bindState, but only while the view is at least STARTED.
 */
package at.ixvalor.android.feature.iban.recommendplan.choosefrequency

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.feature.iban.IbanLayouts
import app.iban.binding.IbanSheetBinding
import kotlinx.coroutines.launch

class ChooseSpendingFrequencyFragment : ChooseSpendingFrequencyHiltFragment(IbanLayouts.fragment_choose_spending_frequency) {
    private val binding by FragmentViewBindingDelegate(IbanSheetBinding::class.java, this)
    private val viewModel: ChooseFrequencyViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callbacks are passed by position, so their order must match init's parameters.
        binding.init(
            viewModel::enableNextButton,
            viewModel::selectOption,
            viewModel::trackShowAllPlans,
        )
        // Flow and binding are taken once, before collecting starts
        val states = viewModel.state
        val boundBinding = binding
        // The view lifecycle's scope is cancelled when the view is destroyed, so collection never
        // outlives the binding it writes to.
        with (viewLifecycleOwner) {
            lifecycleScope.launch {
                // Below STARTED the collecting block is cancelled, and it is launched again when
                // the view returns to STARTED.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    states.collect {
                        boundBinding.bindState(it)
                    }
                }
            }
        }
    }
}

package at.ixvalor.android.feature.iban.recommendplan.choosefrequency

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.feature.iban.IbanLayouts
import at.ixvalor.android.feature.iban.databinding.FragmentChooseSpendingFrequencyBinding
import kotlinx.coroutines.launch

class ChooseSpendingFrequencyFragment : BaseChooseSpendingFrequencyFragment(IbanLayouts.fragment_choose_spending_frequency) {
    private val binding by FragmentViewBindingDelegate(FragmentChooseSpendingFrequencyBinding::class.java, this)
    private val viewModel: ChooseSpendingFrequencyViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(
            binding,
            viewModel::itemSelected,
            viewModel::onPaymentFrequencySelected,
            viewModel::trackShowAllPlansClick,
        )
        // Flow and binding are taken once, before collecting starts
        val states = viewModel.state
        val boundBinding = binding
        // Using the view's lifecycle rather than the fragment's cancels this coroutine when the
        // view is destroyed, so bindState never writes to a discarded view.
        with (viewLifecycleOwner) {
            lifecycleScope.launch {
                // Collection stops below STARTED and restarts on each return to STARTED, so a
                // stopped screen receives no updates.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    states.collect {
                        bindState(boundBinding, it)
                    }
                }
            }
        }
    }
}

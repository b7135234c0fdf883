/*
 * Sets up a screen with three upgrade actions and renders each state the view model emits into the
 * view binding. The actions call the navigator or local methods, and rendering runs only while the
 * view lifecycle is at least STARTED.
 */
package at.ixvalor.android.feature.iban.myplan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.feature.iban.IbanFlowCallbacks
import at.ixvalor.android.feature.iban.IbanLayouts
import app.iban.binding.IbanDetailsBinding2
import javax.inject.Inject
import kotlinx.coroutines.launch

class MyPlanFragment : MyPlanHiltFragment(IbanLayouts.fragment_my_plan) {
    private val bindingDelegate = FragmentViewBindingDelegate(IbanDetailsBinding2::class.java, this)
    private val binding by bindingDelegate

    /**
     * viewModels scopes the view model to this fragment, so it outlives view recreation and feeds
     * each new view's collector.
     */
    private val viewModel by viewModels<MyPlanViewModel>()

    @Inject lateinit var navigator: IbanFlowCallbacks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambdas read navigator only when tapped, after injection has set it.
        binding.bindUpgradeActions(
            onPlanUpgradeFeeInfo = { navigator.onShowIbanFeeInfo() },
            onPlanUpgrade = { navigateToUpgrade() },
            onContactCustomerCare = { showInfoDialog() }
        )

        // Flow, owner and binding are captured once, before collection starts
        val uiStates = viewModel.state
        val lifecycleOwner = viewLifecycleOwner
        val viewBinding = binding
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED, starts again on the next
            // start, and ends when the view is destroyed.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiStates.collect { uiState ->
                    viewBinding.bindState(uiState)
                }
            }
        }
    }
}

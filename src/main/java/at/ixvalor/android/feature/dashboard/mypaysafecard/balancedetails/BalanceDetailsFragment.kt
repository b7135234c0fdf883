/*
 * Renders balance details by setting up the content binding's adapter and then collecting the view
 * model's state flow, passing each emitted state to the binding. Setup happens before the
 * collector is launched, so the first bindState call always follows setUpAdapter.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.feature.dashboard.DashboardLayouts
import app.dashboard.binding.DashboardContentBinding
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

internal class BalanceDetailsFragment :
    BaseBalanceDetailsFragment(DashboardLayouts.balanceDetails) {
    private val binding by FragmentViewBindingDelegate(DashboardContentBinding::class.java, this)

    private val viewModel by viewModels<BalanceDetailsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setUpAdapter()
        val stateFlow = viewModel.stateFlow
        // Read into locals so the coroutine uses the binding and owner read here instead of
        // re-reading the properties on each emission.
        val currentBinding = binding
        val owner = viewLifecycleOwner
        // Collect the state only while the view lifecycle is at least STARTED
        owner.lifecycleScope.launch(EmptyCoroutineContext) {
            // Cancels the collector when the view drops below STARTED and relaunches it on return,
            // and the view lifecycle scope ends it when the view is destroyed.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect {
                    currentBinding.bindState(it)
                }
            }
        }
    }
}

/*
 * Sets up the dashboard screen by wiring toolbar actions to navigator callbacks, then runs two
 * collectors on the view lifecycle: one renders view-model UI state into the binding, the other
 * refreshes the notifications badge. Both collectors are launched in onViewCreated, so each new
 * view instance starts its own pair.
 */
package at.ixvalor.android.feature.dashboard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.SavedStateProperty
import app.dashboard.binding.DashboardPagerBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

class MyDashboardFragment : DashboardBaseFragment(R.layout.fragment_my_dashboard) {

    companion object

    @Inject
    lateinit var viewModelFactory: DashboardFeatures

    @Inject
    lateinit var navigator: DashboardCallbacks

    @Inject
    lateinit var badgeHandler: BadgeState

    private val viewModel: MyDashboardViewModel by viewModels()
    private val binding: DashboardPagerBinding by FragmentViewBindingDelegate(
        DashboardPagerBinding::class.java,
        this,
    )
    /**
     * Starts as false and is stored under a key built by joining two string parts.
     */
    var adapterSet: Boolean by SavedStateProperty(
        this,
        false,
        "saved_state_delegate_" + "KEY_DASHBOARD_ADAPTERSET",
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Method references pass the taps straight to the navigator.
        binding.setUpDashboardToolbar(
            onActionProfile = navigator::navigateToAccount,
            onActionNotifications = navigator::navigateToNotifications,
        )

        // Collect the UI state only while the view lifecycle is at least STARTED
        val uiState = viewModel.getUiState()
        // Scoping to viewLifecycleOwner rather than the fragment cancels collection when the view
        // is destroyed, so the binding is not touched after onDestroyView.
        val uiStateOwner = viewLifecycleOwner
        uiStateOwner.lifecycleScope.launch {
            uiStateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emitted state rebinds the whole dashboard and passes the fragment itself
                // into bindDashboard.
                uiState.collect { dashboardUiState ->
                    binding.bindDashboard(
                        fragment = this@MyDashboardFragment,
                        viewData = dashboardUiState,
                        onActionGamblingTransactions = navigator::navigateToLimitUpgrade,
                    )
                }
            }
        }

        val badge = badgeHandler.observeBadge()
        val badgeOwner = viewLifecycleOwner
        badgeOwner.lifecycleScope.launch {
            badgeOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The emitted value is ignored, so every emission makes the same badge call.
                badge.collect {
                    binding.setActionNotificationsBadge()
                }
            }
        }
    }
}

/*
 * Renders the view model's UI state into the dashboard layout while the view is started, and wires
 * its buttons to a view-model refresh or to navigation callbacks. While resumed, each navigation
 * destination change resets the view model's fetch timer.
 */
package at.ixvalor.android.feature.dashboard.shop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.feature.dashboard.DashboardCallbacks
import at.ixvalor.android.feature.dashboard.StringResourceIds
import app.dashboard.binding.DashboardDetailBinding
import javax.inject.Inject
import kotlinx.coroutines.launch

class ShopDashboardFragment :
    BaseShopDashboardFragment(StringResourceIds.fragment_shop_dashboard),
    NavController.OnDestinationChangedListener {

    @Inject
    lateinit var navigator: DashboardCallbacks

    private val viewModel: ShopDashboardViewModel by viewModels()
    private val binding by FragmentViewBindingDelegate(DashboardDetailBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uiState = viewModel.uiState
        val stateBinding = binding
        // Collection is scoped to the view lifecycle rather than the fragment's, so it ends when
        // the view is destroyed and never writes to a released binding.
        val owner = viewLifecycleOwner
        // Render every state emitted while the view is at least started
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiState.collect { stateBinding.bindViewState(it) }
            }
        }

        // Each handler is a method reference, so a click calls straight into the view model or the
        // navigator.
        binding.bindClickListeners(
            onRefreshRequested = viewModel::onRequestRefresh,
            onShowTransactionHistory = navigator::navigateToShopTransactionHistory,
            onGiftCardShop = navigator::navigateToGiftCardShop,
            onPinShop = navigator::navigateToPinShop,
            onPinShopNative = navigator::navigateToPinShopFlow,
        )
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        viewModel.resetFetchTimer()
    }

    override fun onPause() {
        super.onPause()
        findNavController().removeOnDestinationChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onFragmentResume()
        // Adding the listener here and removing it in onPause keeps it active only while the
        // fragment is resumed. NavController also calls a newly added listener at once with its
        // current destination, so each resume resets the fetch timer right after onFragmentResume.
        findNavController().addOnDestinationChangedListener(this)
    }
}

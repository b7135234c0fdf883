/*
 * Builds the dashboard screen from a view binding and a view model. onViewCreated passes refresh,
 * navigation and pay callbacks to the binding setup. It then renders each emitted state while the
 * view is started. Two buttons record a tracker event before acting: one opens the store locator,
 * the other expands the where-to-use image in place. While resumed, the fragment listens to the
 * NavController and resets the view model's fetch timestamp on every destination change.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.feature.dashboard.DashboardCallbacks
import at.ixvalor.android.feature.dashboard.DrawableResourceIds
import at.ixvalor.android.feature.dashboard.MyDashboardNavigation
import at.ixvalor.android.feature.dashboard.StringResourceIds
import at.ixvalor.android.feature.dashboard.databinding.FragmentMyIxvalorDashboardBinding
import coil.load
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

class MyIxvalorDashboardFragment : MyIxvalorFragmentBase(StringResourceIds.fragmentMyIxvalorDashboard),
    NavController.OnDestinationChangedListener {

    /**
     * These lateinit fields are read in onViewCreated and the click handlers, so they must be
     * assigned before the view is created, or access throws UninitializedPropertyAccessException.
     */
    lateinit var featureDecisions: PaymentFeatureGate
    lateinit var navigator: DashboardCallbacks
    lateinit var tracker: MyIxvalorTracker

    private val binding: FragmentMyIxvalorDashboardBinding by FragmentViewBindingDelegate(
        FragmentMyIxvalorDashboardBinding::class.java,
        this
    )
    private val viewModel by viewModels<MyIxvalorDashboardViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setUpViews(
            viewModel::onRequestRefresh,
            featureDecisions.isScanOrGiftcardEnabled(),
            navigator::navigateToMypscAllTransactions,
            navigator::navigateToMyIxvalorAddMoney,
            navigator::navigateToPinShop,
            onPay = { navigateToRoute(MyDashboardNavigation.payRoute) }
        )

        // Render state updates while the view is at least started
        val stateFlow = viewModel.getState()
        val lifecycleOwner = viewLifecycleOwner
        val contentBinding = binding
        // The coroutine lives in the view lifecycle scope and ends with the view.
        // repeatOnLifecycle cancels collection on stop and starts a new collect on each return to
        // STARTED.
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                stateFlow.collect { state ->
                    contentBinding.updateData(state)
                }
            }
        }

        binding.btnFindAStore.setDebouncedClickListener {
            tracker.trackPrimaryEvent()
            navigator.navigateToStoreLocator()
        }

        binding.btnSeeAll.setDebouncedClickListener {
            tracker.trackSecondaryEvent()

            binding.apply {
                ivWhereToUse.load(DrawableResourceIds.whereToUseAll)
                // The full image replaces the preview, so the button and its divider are hidden,
                // and nothing in this fragment shows them again.
                btnSeeAll.isGone = true
                viewCvWhereToUseDivider.isGone = true
            }
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) = viewModel.resetFetchTimestamp()

    override fun onPause() {
        super.onPause()
        findNavController().removeOnDestinationChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onFragmentResume()
        // Adding here and removing in onPause keeps the listener attached only while resumed.
        // NavController calls a newly added listener at once with its current destination, so
        // resuming also resets the timestamp right after onFragmentResume.
        findNavController().addOnDestinationChangedListener(this)
    }
}

/*
 * Hosts the IBAN dashboard screen. It hands the binding's callbacks to the view model, the
 * navigator and local handlers, and renders view model state whenever the view is at least
 * started. Clicks are reported to the tracker before navigating. While the fragment is resumed,
 * any navigation destination change resets the view model's fetch time. A tapped transaction is
 * serialized into the transaction-details route.
 */
package at.ixvalor.android.feature.dashboard.iban

import android.net.Uri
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
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.feature.dashboard.DashboardCallbacks
import at.ixvalor.android.feature.dashboard.R
import at.ixvalor.android.feature.dashboard.common.model.Iban
import at.ixvalor.android.feature.dashboard.common.model.Transaction
import app.dashboard.binding.DashboardLayoutBinding
import at.ixvalor.android.feature.dashboard.iban.transactiondetails.TransactionDetailsNavigation
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class IbanDashboardFragment : IbanDashboardFragmentBase(R.layout.fragment_my_dashboard_iban),
    NavController.OnDestinationChangedListener {

    private val binding by FragmentViewBindingDelegate(DashboardLayoutBinding::class.java, this)

    private val viewModel by viewModels<IbanDashboardViewModel>()

    @Inject
    lateinit var ibanDashboardTracker: DashboardActions

    @Inject
    lateinit var navigator: DashboardCallbacks

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refresh and the shortcut, history, KYC and debit-card actions go straight to the view
        // model or navigator without tracking. Only the plan actions are tracked first.
        binding.setupDashboard(
            onRefreshRequested = viewModel::onRequestRefresh,
            onShowPlansClicked = ::onShowPlansClicked,
            onRecommendPlanClicked = ::onRecommendPlanClicked,
            onTransactionClicked = ::onTransactionClicked,
            onShortcutMenuClicked = navigator::navigateToIbanShortcutMenu,
            onShowTransactionHistoryClicked = navigator::navigateToIbanTransactionHistory,
            onUpgradeKycStatusClicked = navigator::navigateToLimitUpgrade,
            onDebitCardsDetailsClicked = navigator::navigateToIbanDebitCardsDetails,
        )

        binding.buttonOne.setDebouncedClickListener(
            onClick = ::onAddMoneyClick
        )

        binding.buttonTwo.setDebouncedClickListener(
            onClick = ::onSendMoneyClick
        )

        // The flow, binding and owner are read once here, so the coroutine keeps using these same
        // instances.
        val flow = viewModel.getState()
        val dashboardBinding = binding
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from scratch when it
            // returns, so no updates reach a stopped view.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect {
                    dashboardBinding.updateDashboard(it)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This mirrors the registration in onResume, so the listener is attached only while
        // resumed and is never added twice.
        findNavController().removeOnDestinationChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onFragmentResume()
        findNavController().addOnDestinationChangedListener(this)
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // This runs for every destination change the controller reports, whatever the destination
        // or arguments.
        viewModel.resetFetchTime()
    }

    private fun onAddMoneyClick(view: View){
        ibanDashboardTracker.onAddMoneyClick()
        navigator.navigateToIbanTopUp()
    }
    private fun onSendMoneyClick(view: View){
        ibanDashboardTracker.onSendMoneyClick()
        navigator.navigateToIbanMoneyTransfer()
    }

    private fun onRecommendPlanClicked() {
        ibanDashboardTracker.onRecommendPlanClick()
        navigator.navigateToIbanRecommendPlan()
        // The loaded state is cleared after navigation is requested.
        viewModel.clearLoadedState()
    }

    private fun onShowPlansClicked() {
        ibanDashboardTracker.onSkipOfferClick()
        navigator.navigateToIbanOrder()
    }

    private fun onTransactionClicked(item: Transaction) {
        val route = TransactionDetailsNavigation.rootRoute

        // A Transaction that is not an Iban makes this cast throw ClassCastException.
        val rawTransaction = (item as Iban).rawTransaction

        if (route.argumentName == null) {
            // The message interpolates the argument name, so it always reads 'null'.
            throw IllegalArgumentException("Required value '${route.argumentName}' was null.")
        } else {
            // The serialized transaction is passed as the route argument
            val id = Uri.encode(Json.encodeToString(rawTransaction).removePrefix("\"").removeSuffix("\""))
            // This substitutes the placeholder, for example turning details/{tx} into details/abc
            // when argumentName is tx.
            val fullRoute = route.fullRoute.replace("{${route.argumentName}}", id)
            navigateToRoute(fullRoute)
        }
    }
}

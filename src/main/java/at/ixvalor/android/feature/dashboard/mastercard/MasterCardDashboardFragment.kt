/*
 * Shows the Mastercard dashboard: it wires the layout to a view model, renders each emitted state
 * while the view is started, and maps the action buttons to navigation, most of them after a
 * tracking call. Between onResume and onPause the fragment is registered as a navigation
 * destination listener and forwards each destination change to the view model. Buttons that lead
 * to card ordering or activation also report the click to the view model. The customer care
 * buttons load the customer from the session and open the contact flow with the customer's id and
 * lower-cased country code.
 */
package at.ixvalor.android.feature.dashboard.mastercard

import app.text.Alerter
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
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener as clickDebounce
import at.ixvalor.android.core.common.session.CustomerSession
import at.ixvalor.android.feature.dashboard.DashboardCallbacks
import at.ixvalor.android.feature.dashboard.R
import app.dashboard.binding.MastercardDashboardLayoutBinding
import at.ixvalor.android.feature.dashboard.mastercard.components.MastercardDashboardActivateCardAndContactCustomerCareLayout
import at.ixvalor.android.feature.dashboard.mastercard.components.MastercardDashboardContactCustomerCareLayout
import kotlinx.coroutines.launch
import app.analytics.adjust.ActivationListener
import app.analytics.adjust.OrderTracking
import app.analytics.adjust.TopUpListener
import app.analytics.adjust.TopUpTracking
import app.analytics.adjust.UpgradeTracking
import java.util.Locale
import javax.inject.Inject

class MasterCardDashboardFragment : MasterCardDashboardFragmentBase(R.layout.fragment_my_dashboard_mastercard),
    NavController.OnDestinationChangedListener {

    @Inject lateinit var tracker: TopUpTracking
    @Inject lateinit var customerEligibleToOrderCardTracker: OrderTracking
    @Inject lateinit var inactiveCardAndExpectedDeliveryDateExpiredTracker: ActivationListener
    @Inject lateinit var inactiveCardTracker: TopUpListener
    @Inject lateinit var promoTracker: UpgradeTracking
    @Inject lateinit var customerSession: CustomerSession
    @Inject lateinit var externalTracker: Alerter
    @Inject lateinit var navigator: DashboardCallbacks

    private val binding by FragmentViewBindingDelegate(MastercardDashboardLayoutBinding::class.java, this)

    private val viewModel by viewModels<MastercardDashboardViewModel>()

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        // Every change is forwarded as is; the controller, destination and arguments are not
        // inspected.
        viewModel.onDestinationChanged()
    }

    override fun onPause() {
        super.onPause()
        // This removal pairs with the add in onResume, so repeated pause and resume cycles do not
        // stack registrations and a paused fragment hears no changes.
        findNavController().removeOnDestinationChangedListener(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
        // The view model is told about the resume before the listener is added. Adding the
        // listener also reports the current destination at once when one exists, so
        // onDestinationChanged normally follows each onResume.
        findNavController().addOnDestinationChangedListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setupDashboard(
            onRefreshRequested = viewModel::onRequestRefresh,
            onShowTransactionHistory = navigator::navigateToMastercardAllTransactions,
        )
        // The flow, owner and binding are read once here so the collector keeps using this view's
        // binding.
        val flow = viewModel.state
        val owner = viewLifecycleOwner
        val dashboardBinding = binding
        // Render the state only while the view is at least started
        owner.lifecycleScope.launch {
            // Collection is cancelled when the view falls below STARTED and started again when it
            // returns.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { dashboardBinding.render(it) }
            }
        }

        binding.buttonOne.clickDebounce {
            tracker.trackTopUp()
            navigator.navigateToMastercardTopUp()
        }
        binding.actionCardThree.binding.button.clickDebounce {
            customerEligibleToOrderCardTracker.trackOrder()
            navigator.navigateToMastercardOrder()
            // Order and activation clicks are reported to the view model after navigating; the
            // top-up and promo buttons skip this step.
            viewModel.onCardActionClicked()
        }
        binding.actionCardOne.binding.button.clickDebounce {
            inactiveCardTracker.onTopUpOpened()
            navigator.navigateToMastercardActivation()
            viewModel.onCardActionClicked()
        }
        binding.contactCareLayout.binding.actionCard.binding.button.clickDebounce {
            // A failed customer load goes to the error screen through doOnError. The empty error
            // consumer in subscribe marks the error as handled, so RxJava does not pass it on as
            // undeliverable.
            customerSession.observeCustomer().doOnError {
                navigator.navigateToError()
            }.subscribe({ customer ->
                MastercardDashboardContactCustomerCareLayout.contactCustomerCare(
                    requireActivity(),
                    customer.customerId,
                    customer.countryCode.lowercase(Locale.ENGLISH),
                )
            }, {})
        }
        binding.activateCardLayout.binding.actionCard.binding.button.clickDebounce {
            // This activation path uses its own tracker, then follows the same navigation and view
            // model call as the other activation button.
            inactiveCardAndExpectedDeliveryDateExpiredTracker.onDashboardOpened()
            navigator.navigateToMastercardActivation()
            viewModel.onCardActionClicked()
        }
        binding.activateCardLayout.subBinding.button.clickDebounce {
            // The layout's secondary button tracks a customer care click, then runs the same
            // customer lookup and error handling as the contact care button.
            inactiveCardAndExpectedDeliveryDateExpiredTracker.onCcButtonClicked()
            customerSession.observeCustomer().doOnError {
                navigator.navigateToError()
            }.subscribe({ customer ->
                MastercardDashboardActivateCardAndContactCustomerCareLayout.contactCustomerCare(
                    requireActivity(),
                    customer.customerId,
                    customer.countryCode.lowercase(Locale.ENGLISH),
                )
            }, {})
        }
        binding.actionCardTwo.binding.button.clickDebounce {
            promoTracker.trackUpgrade()
            navigator.navigateToPromo()
        }
    }
}

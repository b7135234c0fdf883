/*
 * Displays subscription plans in a view pager and turns the user's choice into an action for the
 * view model. It renders whichever state the view model emits: loading, the plans, a generic error
 * or a blocked-account error. It also follows the view model's navigation routes and tracks page
 * swipes. onViewCreated wires up the pager and starts the collectors, and onDestroyView
 * unregisters the swipe callback.
 */
package at.ixvalor.android.feature.iban.subscriptionplan

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.util.applyPaddingInsets
import at.ixvalor.android.core.common.util.shareByEmail
import at.ixvalor.android.feature.iban.IbanFlowCallbacks
import at.ixvalor.android.feature.iban.IbanLayouts
import at.ixvalor.android.feature.iban.IbanTracker
import app.iban.binding.IbanPagerBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.resources2.ResourceIds

class ChooseSubscriptionPlanFragment : ChooseSubscriptionPlanHiltBase(IbanLayouts.ibanHubPager) {
    private val binding: IbanPagerBinding by FragmentViewBindingDelegate(IbanPagerBinding::class.java, this)
    private val viewModel: ChooseSubscriptionPlanViewModel by viewModels()
    /**
     * Assigned in onViewCreated and read in onDestroyView, so both calls must use the same
     * instance.
     */
    private lateinit var viewPagerPageChangeCallback: PageChangeCallback

    @Inject
    lateinit var ibanGlobalNavigator: IbanFlowCallbacks

    @Inject
    lateinit var tracker: IbanTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.applyPaddingInsets(false, true, false, false)

        // trySend does not suspend, so it can be called directly from the click handler. Its
        // result is not checked.
        binding.setupPager(
            onSelectClicked = { plan -> viewModel.actionSender.trySend(ChooseSubscriptionPlanViewModel.Action.PlanSelected(plan.raw)) },
            onFeeInfo = ibanGlobalNavigator::onShowIbanFeeInfo
        )

        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the view is at least STARTED. They are cancelled on
            // stop and restarted on start, so the current state is collected and rendered again
            // when the user returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The state and navigation collectors each get their own coroutine. collect
                // suspends indefinitely, so running them one after the other would block the
                // second.
                launch {
                    viewModel.state.collect { viewState ->
                        when (viewState) {
                            is ChooseSubscriptionPlanViewModel.State.ShowPlans -> binding.showPlans(viewState.plans, viewState.recommendedPlanPosition)
                            ChooseSubscriptionPlanViewModel.State.Idle -> binding.showLoading()
                            is ChooseSubscriptionPlanViewModel.State.SessionExpired -> navigateUp()
                            is ChooseSubscriptionPlanViewModel.State.ShowError -> binding.showError { navigateUp() }
                            is ChooseSubscriptionPlanViewModel.State.AccountBlocked -> binding.showError(
                                headerText = ResourceIds.ibanHub_customError,
                                messageText = ResourceIds.ibanHub_customError_contact,
                                buttonText = ResourceIds.ibanHub_customError_actionButtonText,
                            ) {
                                // The context is looked up when the button is tapped, not when the
                                // state arrives. requireContext throws if the fragment is no
                                // longer attached at that point.
                                val context = requireContext()
                                context.shareByEmail(
                                    subject = context.getString(ResourceIds.ibanHub_customError_contactEmailSubject),
                                    chooserTitle = context.getString(ResourceIds.ibanHub_customError_contactEmailBody)
                                )
                            }
                        }
                    }
                }
                launch {
                    viewModel.navigationEvents.collect { route ->
                        navigateToRoute(route)
                    }
                }
            }
        }

        // Every page selection calls the tracker, whether it comes from a swipe or another source.
        viewPagerPageChangeCallback = PageChangeCallback { tracker.trackSwipePricePlans() }
.also {
            binding.pager.registerOnPageChangeCallback(it)
        }
    }

    override fun onDestroyView() {
        // This removes the instance registered in onViewCreated, so the pager stops calling the
        // tracker once the view is torn down.
        binding.pager.unregisterOnPageChangeCallback(viewPagerPageChangeCallback)
        super.onDestroyView()
    }

    companion object

    /**
     * Calls the given lambda on each onPageSelected and ignores the position.
     */
    class PageChangeCallback(private val onPageScrolled: () -> Unit) : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            onPageScrolled.invoke()
        }
    }
}

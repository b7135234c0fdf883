/*
 * Hosts the PIN top-up screen inside a navigation graph. onViewCreated blocks screenshots, ties
 * the toolbar to the nav controller, and sends both the system back press and the toolbar up arrow
 * through the tracker before navigating up. The card callbacks either return a success result and
 * leave, or go back to a scan step chosen by the parent graph. The same parent-graph check picks
 * how the PIN shop is opened, and a remote config flag decides whether the card appears.
 */
package at.ixvalor.android.pintopup

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.ViewIds
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.extensions.navigateToDirections
import at.ixvalor.android.core.common.extensions.navigateToIdWithArgs
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.navigation.getParentNavGraph
import at.ixvalor.android.feature.iban.IbanOrderNavigation
import at.ixvalor.android.feature.mastercard.order.MastercardOrderNavigation
import at.ixvalor.android.main.MainNavigation
import at.ixvalor.android.mypaysafecard.pintopupnew.PinTopUpCardFragment
import at.ixvalor.android.myshop.MyShopFragment
import at.ixvalor.android.navigation.GlobalNavigator
import app.config.RemoteConfigCache
import app.ui.binding.FragmentHostBinding
import app.helpers.ActivityUtils
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

/**
 * Fragment that displays a PIN Top Up Screen
 */
class PinTopUpFragment : PinTopUpBaseFragment(LayoutResources.fragment_pin_top_up), PinTopUpCardFragment.FragmentCallbacks {

    interface PinTopUpTracker {
        fun onTopUpClicked()
    }

    @Inject
    lateinit var pinTopUpTracker: PinTopUpTracker

    @Inject
    lateinit var configService: RemoteConfigCache

    @Inject
    lateinit var navigator: GlobalNavigator

    /**
     * findNavController needs the fragment to be attached, so it is resolved lazily on first use,
     * without synchronization.
     */
    private val navController by lazy(LazyThreadSafetyMode.NONE) {
        findNavController()
    }

    private val binding: FragmentHostBinding by FragmentViewBindingDelegate(FragmentHostBinding::class.java, this)

    /**
     * The result is set before navigating up, so a listener registered for this key receives the
     * success flag.
     */
    override fun onTopUpFinished() {
        setFragmentResult(
            "key_pin_top_up",
            bundleOf("key_pin_top_up_successful" to true)
        )
        navigateUp()
    }

    override fun onNavigateBack() {
        // The parent graph is compared with the full root routes of the IBAN and Mastercard order
        // flows. For example, inside the Mastercard flow the user returns to its scan-PIN step;
        // anywhere else a new PIN top-up graph is opened.
        val superScreenDestination = getParentNavGraph()
        when (superScreenDestination) {
            IbanOrderNavigation.rootRoute.fullRoute -> navigateToRoute(
                IbanOrderNavigation.scanPinRoute
            )
            MastercardOrderNavigation.rootRoute.fullRoute -> {
                navigateToRoute(
                    MastercardOrderNavigation.scanPinRoute
                )
            }
            else -> navigateToDirections(
                PinTopUpNavGraphs.createNavGraph()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ActivityUtils.disableScreenshots(requireActivity())

        NavigationUI.setupWithNavController(binding.toolbar, navController)
        // Intercept back press when using the device back button / system navigation gesture
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The callback is tied to viewLifecycleOwner, so it is removed with the view, and it
            // takes over back handling: it tracks first and then navigates up.
            pinTopUpTracker.onTopUpClicked()
            this@PinTopUpFragment.navigateUp()
        }
        // Intercept back press when tapping the UP arrow in the top AppBar
        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }

        // When the EPIN_ENABLED flag is off the card is gone rather than invisible, so it takes up
        // no space.
        binding.card.visibility =
            if (configService.getFlag("EPIN_ENABLED")) View.VISIBLE else View.GONE
        binding.card.setDebouncedClickListener { onPinShopClick(it) }
    }

    private fun onBackClick(view: View) {
        // User tapped the UP arrow in the top AppBar
        pinTopUpTracker.onTopUpClicked()
        // An AppBarConfiguration built from the whole graph treats only the graph's start
        // destination as top-level.
        NavigationUI.navigateUp(navController, AppBarConfiguration.Builder(navController.graph).build())
    }

    private fun onPinShopClick(view: View) {
        val superScreenDestination = getParentNavGraph()

        // Inside either order flow the global navigator opens the shop. Otherwise the shop node is
        // looked up in this graph by route, and the non-null assertion throws if no such node
        // exists.
        if (superScreenDestination == IbanOrderNavigation.rootRoute.fullRoute || superScreenDestination == MastercardOrderNavigation.rootRoute.fullRoute) {
            navigator.navigateToPinShop()
        } else {
            navigateToIdWithArgs(
                navController.graph.findNode(MainNavigation.pinShopRoute.fullRoute)!!.id,
                Bundle().apply {
                    putSerializable("key_argument_shop_type", MyShopFragment.MyShopType.PIN_SHOP_TYPE)
                    putBoolean("key_argument_refresh_token", true)
                }
            )
        }
    }
}

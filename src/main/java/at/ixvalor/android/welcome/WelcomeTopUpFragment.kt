/*
 * Sets up the top-up screen reached from the welcome flow. It attaches the toolbar to the nav
 * controller and hides two of the top-up fragment containers. Both the system back press and the
 * toolbar up arrow call tracker.trackTopUpBack before navigating up. As PinTopUpCardFragment's
 * callback, it shows a success bottom sheet when a top-up finishes. It also opens a new pin top-up
 * graph when that fragment asks to go back.
 */
package at.ixvalor.android.welcome

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import at.ixvalor.android.R
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.navigate
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.extensions.setDebouncedNavigationClickListener
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter
import at.ixvalor.android.databinding.FragmentMyIxvalorAddMoneyBinding
import at.ixvalor.android.mypaysafecard.pintopupnew.PinTopUpCardFragment
import at.ixvalor.android.pintopup.PinTopUpNavGraphs
import com.google.android.material.color.MaterialColors
import dagger.hilt.android.AndroidEntryPoint
import app.helpers.ActivityUtils
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import strings.R as StringsR
import theme.R as ThemeR

@AndroidEntryPoint
class WelcomeTopUpFragment :
    WelcomeTopUpFragmentBase(
        R.layout.fragment_my_ixvalor_add_money,
    ),
    PinTopUpCardFragment.FragmentCallbacks {
    @Inject
    lateinit var tracker: TopUpTracker

    @Inject
    lateinit var alerter: BottomSheetAlerter

    /**
     * Uses NONE, so there is no locking. It is only read during view setup and from UI callbacks
     * on the main thread.
     */
    private val navController by lazy(LazyThreadSafetyMode.NONE) { findNavController() }

    private val binding by FragmentViewBindingDelegate(FragmentMyIxvalorAddMoneyBinding::class.java, this)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            ActivityUtils.disableScreenshots(requireActivity())
            requireActivity().window.statusBarColor = MaterialColors.getColor(root, ThemeR.attr.colorSystemBars)
            NavigationUI.setupWithNavController(tbMain, navController)
            // Tied to viewLifecycleOwner, so the callback is removed with the view. Once
            // navigateUp() finds nothing to pop, the callback disables itself and passes this back
            // press on to the default handling.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // The back press is tracked every time, including the final one that leaves this
                // screen.
                tracker.trackTopUpBack()
                if (!navigateUp()) {
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            tbMain.setDebouncedNavigationClickListener {
                tracker.trackTopUpBack()
                // The configuration is built again on each click from navController.graph, so the
                // graph's start destination counts as top level and has no up action.
                NavigationUI.navigateUp(
                    navController,
                    AppBarConfiguration.Builder(navController.graph).build(),
                )
            }
            fragmentCalmefenTopUp.hide()
            fragmentPinShopTopUp.hide()
        }
    }

    /**
     * Called by PinTopUpCardFragment after a top-up. It shows a success bottom sheet built from
     * the title, message and button string resources.
     */
    override fun onTopUpFinished() {
        alerter.showSuccess(
            header = TextResource.IdTextResource(StringsR.string.pin_top_up_alert_title),
            message = TextResource.IdTextResource(StringsR.string.pin_top_up_alert_message),
            primaryButtonTitle = TextResource.IdTextResource(StringsR.string.pin_top_up_alert_button),
        )
    }

    override fun onNavigateBack() {
        // Navigates forward into a newly created pin top-up graph instead of popping the back
        // stack.
        navigate(PinTopUpNavGraphs.createNavGraph())
    }

    /**
     * The single tracking hook shared by the system back callback and the toolbar navigation
     * click.
     */
    interface TopUpTracker {
        fun trackTopUpBack()
    }
}

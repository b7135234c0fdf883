/*
 * Shows the positive-feedback screen with a toolbar tied to the navigation controller, a status
 * bar color read from the theme, and a rate-app entry. Tapping that entry records the event on the
 * injected tracker, then hands the activity to IntentHelper.rateApp.
 */
package at.ixvalor.android.feedback

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.util.IntentHelper
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentHappyFeedbackBinding
import javax.inject.Inject
import app.res.ids.AttrIds
import theme.getThemeColor
import app.feedback.RatingTracker
import androidx.navigation.ui.setupWithNavController

@AndroidEntryPoint
internal class HappyFragment : HappyFragmentBase(LayoutResources.fragment_happy_feedback) {

    private val binding by FragmentViewBindingDelegate(FragmentHappyFeedbackBinding::class.java, this)
    /**
     * Resolved on first use in onViewCreated, after the view is attached to its nav host; NONE
     * skips locking because the value is read only from lifecycle and click callbacks.
     */
    private val navController by lazy(LazyThreadSafetyMode.NONE) { findNavController() }

    @Inject
    lateinit var tracker: RatingTracker

    // ** Lifecycle methods **

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.tbMain.setupWithNavController(navController)
        // Sets the color for the whole activity window, and nothing here restores the previous
        // color when this screen is left.
        requireActivity().window.statusBarColor = binding.root.getThemeColor(AttrIds.statusBarColor)
        binding.tvRateApp.setDebouncedClickListener { onRateAppClick() }
    }

    private fun onRateAppClick() {
        // The tap is tracked before the rate-app intent is started.
        tracker.reportNavigateToRateApp()
        IntentHelper.rateApp(requireActivity())
    }
}

package at.ixvalor.android.pintopup

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToDirections
import at.ixvalor.android.mypaysafecard.pintopupnew.PinTopUpCardFragment
import app.ui.binding.FragmentToolbarBinding
import app.helpers.ActivityUtils
import javax.inject.Inject

/**
 * Fragment that displays a PIN Top Up Screen in its own activity
 */
class PinTopUpLegacyFragment : PinTopUpLegacyBaseFragment(LayoutResources.fragment_pin_top_up_legacy), PinTopUpCardFragment.FragmentCallbacks {

    @Inject
    lateinit var pinTopUpTracker: PinTopUpFragment.PinTopUpTracker

    private val binding: FragmentToolbarBinding by FragmentViewBindingDelegate(FragmentToolbarBinding::class.java, this)

    /**
     * This screen lives in its own activity, so success reaches the caller as RESULT_OK on the
     * activity rather than as a fragment result.
     */
    override fun onTopUpFinished() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    override fun onNavigateBack() {
        // There is no parent flow to return to, so back always restarts the PIN top-up graph.
        navigateToDirections(PinTopUpNavGraphs.createNavGraph())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Screenshots are blocked while PIN data can be on screen.
        ActivityUtils.disableScreenshots(requireActivity())
        // Intercept back press when using the device back button / system navigation gesture
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            pinTopUpTracker.onTopUpClicked()
            requireActivity().finish()
        }
        // Intercept back press when tapping the UP arrow in the top AppBar
        binding.toolbar.setNavigationOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        // User tapped the UP arrow in the top AppBar
        pinTopUpTracker.onTopUpClicked()
        activity?.finish()
    }
}

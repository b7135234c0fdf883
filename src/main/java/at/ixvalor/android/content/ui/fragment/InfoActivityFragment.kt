/*
 * Hosts the information menu and turns a tapped option into navigation. onViewCreated hands a
 * click callback to the binding's bind setup, which fills the list from InfoOptionAdapter.options,
 * and the callback switches on the tapped option's itemId. FAQ, data protection and imprint open
 * the content destination with a WebContentType, terms of service and store locator use their own
 * directions, and feedback goes through FeedbackChooser. The lateinit injected fields are read
 * only from these click paths, so they must be set before the first click.
 */
package at.ixvalor.android.content.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import at.ixvalor.android.LayoutResources
import at.ixvalor.android.NavGraphHelper
import at.ixvalor.android.ViewIds
import at.ixvalor.android.content.domain.web.WebContentType
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.navigateToDirections
import at.ixvalor.android.feedback.FeedbackChooser
import databinding.FragmentInfoBinding
import javax.inject.Inject
import tracking.NavigationTracker

/**
 * Fragment class for the information menu.
 *
 */
class InfoActivityFragment : InjectableFragment(LayoutResources.fragmentInfo) {

    /**
     * The [FeedbackChooser].
     */
    @Inject
    lateinit var feedbackManager: FeedbackChooser

    /**
     * The [NavigationTracker] for tracking information page events.
     */
    @Inject
    lateinit var informationPageTracker: NavigationTracker

    /**
     * The currently bound [binding].
     */
    private val binding by FragmentViewBindingDelegate(FragmentInfoBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any itemId without a branch falls into the else case and throws, so every id in
        // InfoOptionAdapter.options needs a case here; all six listed there currently have one.
        binding.bind { infoOption ->
            when (infoOption.itemId) {
                ViewIds.infoFaq -> navigateToDirections(
                    FragmentDirections.actionToContent(WebContentType.FAQ)
                )
                ViewIds.infoFeedback -> navigateToFeedback()
                ViewIds.infoDataProtection -> navigateToDirections(
                    FragmentDirections.actionToContent(WebContentType.DATA_PROTECTION)
                )
                ViewIds.infoImprint -> navigateToDirections(
                    FragmentDirections.actionToContent(WebContentType.IMPRINT)
                )
                ViewIds.infoTermsOfService -> navigateToDirections(
                    FragmentDirections.actionToTos(0)
                )
                ViewIds.infoStoreLocator -> navigateToStoreLocator()
                else -> throw IllegalArgumentException("Wrong info type " + infoOption.itemId)
            }
        }
    }

    /**
     * The tracking call runs before the chooser is shown, while the navigation to the feedback
     * graph sits in the lambda, so it happens only if and when FeedbackChooser invokes it.
     */
    private fun navigateToFeedback() {
        informationPageTracker.trackFeedback()
        feedbackManager.show(requireActivity()) {
            findNavController().navigate(NavGraphHelper.actionGlobalFeedbackNavGraph())
        }
    }

    /**
     * Tracked first and then navigated, like feedback; the web content options and terms of
     * service are not tracked in this fragment.
     */
    private fun navigateToStoreLocator() {
        informationPageTracker.trackStoreLocator()
        navigateToDirections(FragmentDirections.actionToStoreLocator(0))
    }
}

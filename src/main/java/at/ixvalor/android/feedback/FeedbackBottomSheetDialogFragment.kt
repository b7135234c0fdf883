/*
 * Shows a three-button bottom sheet where each button records the user's feedback choice on the
 * injected tracker and then navigates. The dialog from the base class is cast to BottomSheetDialog
 * so a callback can be attached to its behavior when the dialog is created and removed again in
 * onDismiss. The binding exists from onCreateView until onDestroyView, and the click listeners set
 * in onViewCreated use it only within that window. Happy and unhappy taps use route navigation
 * when the parent graph is the feedback root route, and generated directions otherwise.
 */
package at.ixvalor.android.feedback

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import at.ixvalor.android.content.domain.web.WebContentType
import at.ixvalor.android.core.common.extensions.navigateToDirections
import at.ixvalor.android.core.common.extensions.navigateToRoute
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.navigation.getParentNavGraph
import at.ixvalor.android.main.FeedbackNavigation
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ThreeButtonBinding
import javax.inject.Inject
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.feedback.FeedbackTracker

@AndroidEntryPoint
internal class FeedbackBottomSheetDialogFragment : FeedbackBottomSheetDialogFragmentBase() {

    /**
     * Set back to null in onDestroyView so the fragment does not hold the view tree after it is
     * gone; the binding getter throws outside that window.
     */
    private var _binding: ThreeButtonBinding? = null
    val binding: ThreeButtonBinding
        get() = _binding ?: throw RuntimeException("use binding after onCreateDialog and before onDestroyView")

    /**
     * Kept from onCreateDialog until onDismiss so that the callback is removed from the same
     * behavior it was added to.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    // Keeps the sheet expanded: a drag is turned back into the expanded state.
    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    @Inject
    lateinit var tracker: FeedbackTracker

    // ** Lifecycle methods **

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast below throws ClassCastException if the base class returns any dialog other than
        // a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState)
        (dialog as BottomSheetDialog).apply {
            bottomSheetBehavior = behavior
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view returned by super is ignored; the dialog hosts the root of the binding inflated
        // below.
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with no parent and attachToRoot false, so the root is returned unattached for
        // the dialog to host.
        _binding = ThreeButtonBinding.inflate(
            LayoutInflater.from(
                requireContext(),
            ),
            null,
            false,
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Done before super so that nothing remains registered on a behavior that belongs to a
        // dismissed dialog; the null check makes a repeated dismiss harmless.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior = null
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUpClickListeners()
    }

    private fun setUpClickListeners() {
        binding.apply {
            btnHappy.setDebouncedClickListener { navigateToHappyFeedback() }
            btnUnhappy.setDebouncedClickListener { navigateToUnhappyFeedback() }
            btnCancel.setDebouncedClickListener { cancelAndDismiss() }
        }
    }

    /**
     * The cancel event is recorded before navigating up, while the fragment is still attached.
     */
    private fun cancelAndDismiss() {
        tracker.cancel()
        navigateUp()
    }

    private fun navigateToHappyFeedback() {
        tracker.reportHappy()
        // When hosted under the feedback root route, string routes are used; any other parent
        // graph goes through the generated directions instead.
        if (getParentNavGraph() == FeedbackNavigation.rootRoute.fullRoute) {
            navigateToRoute(FeedbackNavigation.happyRoute)
        } else {
            val directions = FeedbackFragmentDirections.actionToHome()
            navigateToDirections(directions)
        }
    }

    private fun navigateToUnhappyFeedback() {
        tracker.reportUnhappy()
        if (getParentNavGraph() == FeedbackNavigation.rootRoute.fullRoute) {
            val route = FeedbackNavigation.unhappyRoute
            val type = WebContentType.CONTACT_US
            // Throws IllegalArgumentException when the route declares no argument name, and the
            // message then reads "Required value 'null' was null."
            requireNotNull(route.argumentName) { "Required value '${route.argumentName}' was null." }
            // The enum's JSON form without its quotes fills the route's placeholder.
            val encodedType = Uri.encode(Json.encodeToString(type).removePrefix("\"").removeSuffix("\""))
            // Replaces the "{name}" placeholder with the escaped value; if fullRoute has no such
            // placeholder, the string is navigated to unchanged.
            navigateToRoute(
                route.fullRoute.replace("{${route.argumentName}}", encodedType!!),
            )
        } else {
            // The directions carry the enum value itself, so no string encoding is needed on this
            // path.
            val directions =
                FeedbackFragmentDirections.actionToUnhappyFeedback(
                    WebContentType.CONTACT_US,
                )
            navigateToDirections(directions)
        }
    }
}

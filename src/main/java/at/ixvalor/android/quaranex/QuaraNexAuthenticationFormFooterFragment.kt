/*
 * Shows a form footer whose "more info" text, on a debounced click, records an event through the
 * injected tracker. It then opens ContentActivity with the GOOGLE_PAYMENT web content. The view
 * binding is provided by a delegate tied to this fragment.
 */
package at.ixvalor.android.quaranex

import android.os.Bundle
import android.view.View
import at.ixvalor.android.LayoutIds2
import at.ixvalor.android.content.domain.web.WebContentType
import at.ixvalor.android.content.ui.activity.ContentActivity
import at.ixvalor.android.core.common.FragmentViewBindingDelegate
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import binding.FragmentGooglePaymentAuthenticationFormFooterBinding
import javax.inject.Inject
import tracking.GooglePaymentsTracker

class QuaraNexAuthenticationFormFooterFragment :
    QuaraNexComponentFragment(LayoutIds2.fragmentGooglePaymentAuthenticationFormFooter) {

    companion object

    /**
     * Tracks the more info click event
     */
    @Inject
    lateinit var tracker: GooglePaymentsTracker

    private val binding by FragmentViewBindingDelegate(
        FragmentGooglePaymentAuthenticationFormFooterBinding::class.java,
        this
    )

    private fun onMoreInfoClicked(view: View) {
        tracker.trackMoreInfoClicked()
        startActivity(
            ContentActivity.createIntent(requireActivity(), WebContentType.GOOGLE_PAYMENT)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is attached here because the binding delegate reads the fragment's view,
        // which exists only from onViewCreated onward.
        binding.tvMoreInfo.setDebouncedClickListener { onMoreInfoClicked(it) }
    }
}

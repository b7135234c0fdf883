/*
 * Shows a bottom sheet with three buttons. The first two are shown or hidden by the remote flags
 * in DashboardFeatureDecisions and open their screens through the injected navigator. The third
 * navigates up. Visibility is set only when the view is created, so a flag change shows only after
 * the view is recreated.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.feature.dashboard.DashboardCallbacks
import app.dashboard.binding.DashboardButtonsBinding
import javax.inject.Inject

class DashboardFragment : HiltBottomSheetFragment() {

    @Inject
    lateinit var navigator: DashboardCallbacks

    @Inject
    lateinit var featureDecisions: DashboardFeatureDecisions

    private var binding: DashboardButtonsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns binding.
     */
    val b get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DashboardButtonsBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is attached even when the button is hidden, but a view made gone by
        // isVisible = false receives no taps.
        b.firstButton.isVisible = featureDecisions.isScan2PayEnabled()
        b.firstButton.setDebouncedClickListener(onClick = ::onScan2PayClick)

        b.secondButton.isVisible = featureDecisions.isGiftCardShopEnabled()
        b.secondButton.setDebouncedClickListener(onClick = ::onGiftcardShopClick)

        // This button has no flag, so it is always visible.
        b.thirdButton.setDebouncedClickListener(onClick = ::onCancelClick)
    }

    private fun onScan2PayClick(view: View) {
        navigator.navigateFromDashboardToScan2Pay()
    }

    private fun onGiftcardShopClick(view: View) {
        navigator.navigateFromDashboardToGiftCardShop()
    }

    private fun onCancelClick(view: View) {
        navigateUp()
    }
}

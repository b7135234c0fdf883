/*
 * Shows the top-up success screen. It uses a StatusView built in code rather than inflated, sets
 * it to the success type and fills in the header, message and button texts. The view is themed
 * through the overridden getContext, and its single button leaves the screen.
 */
package at.ixvalor.android.core.ui.components.topup

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.status.StatusView
import app.res.ids.StyleIds
import app.resources2.ResourceIds

class TopUpSuccessFragment : BaseTopUpFragment() {

    /**
     * While attached, every call returns a new wrapper with the success theme. requireContext goes through this,
     * so the StatusView below is themed.
     */
    override fun getContext(): Context? {
        val base = super.getContext() ?: return null
        return ContextThemeWrapper(base, StyleIds.successTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return StatusView(requireContext()).apply {
            statusType = StatusView.StatusType.SUCCESS
            buttonTextResource = TextResource.IdTextResource(ResourceIds.successButtonText)
            messageTextResource = TextResource.IdTextResource(ResourceIds.successMessage)
            headerTextResource = TextResource.IdTextResource(ResourceIds.successTitle)
            // The nav controller is looked up from the StatusView's own view hierarchy at click
            // time, and navigateUp returns to the previous destination.
            buttonOnClickListener = View.OnClickListener { Navigation.findNavController(this).navigateUp() }
        }
    }
}

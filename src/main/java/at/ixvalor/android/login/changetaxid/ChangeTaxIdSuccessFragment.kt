/*
 * Shows a success status screen after a tax ID change. The screen is built in code as a
 * StatusView, not inflated from a layout, and is themed through a wrapped context. Its button
 * navigates to the changeTaxIdSuccessFragment destination id.
 */
package at.ixvalor.android.login.changetaxid

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import app.res.ids.StyleIds
import app.resources2.ResourceIds
import at.ixvalor.android.R
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.status.StatusView

internal class ChangeTaxIdSuccessFragment : ChangeTaxIdSuccessFragmentBase() {

    /**
     * Wrapping the context applies the success theme to every view built from requireContext(). It
     * stays null while the fragment is not attached.
     */
    override fun getContext(): Context? = super.getContext()?.let { ContextThemeWrapper(it, StyleIds.successTheme) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return StatusView(requireContext()).apply {
            statusType = StatusView.StatusType.SUCCESS
            headerTextResource = TextResource.IdTextResource(ResourceIds.changeTaxIdSuccessTitle)
            messageTextResource = TextResource.IdTextResource(ResourceIds.changeTaxIdSuccessMessage)
            buttonTextResource = TextResource.IdTextResource(ResourceIds.changeTaxIdSuccessButton)
            buttonOnClickListener = View.OnClickListener {
                // The nav controller is found from the status view itself, which must already be
                // attached to the navigation host.
                Navigation.findNavController(this).navigate(R.id.changeTaxIdSuccessFragment)
            }
        }
    }
}

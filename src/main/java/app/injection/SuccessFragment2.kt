/*
 * Fragment that shows a success status screen with an icon, a header, a message and one button
 * that navigates back up. Its context is wrapped in a theme, so the view built in onCreateView
 * picks up that style.
 */
package app.injection

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.extensions.toIdTextResource
import at.ixvalor.android.core.ui.status.StatusView
import app.res.ids.StyleIds
import app.resources2.ResourceIds

class SuccessFragment2 : InjectableFragment() {

  /**
   * Returns null while the fragment has no context; otherwise each call wraps the base context in
   * a new themed wrapper.
   */
  override fun getContext(): Context? {
    val base = super.getContext() ?: return null
    return ContextThemeWrapper(base, StyleIds.fragmentTheme)
  }

  private fun onActionClick(statusView: StatusView, view: View) {
    statusView.navigateUp()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val context = requireContext()
    // The view is built in code with the themed context from getContext rather than inflated from
    // a layout.
    return StatusView(context, null).apply {
      statusType = StatusView.StatusType.SUCCESS
      contentIconResource = DrawableIds.logoResId
      headerTextResource = ResourceIds.headerText.toIdTextResource
      messageTextResource = ResourceIds.messageText.toIdTextResource
      buttonTextResource = ResourceIds.buttonText.toIdTextResource
      buttonOnClickListener = View.OnClickListener { view -> onActionClick(this, view) }
    }
  }
}

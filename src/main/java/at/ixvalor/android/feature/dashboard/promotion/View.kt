/*
 * Binds a promotion view state to the dashboard card layout and wires its close and click actions.
 * Binding sets visibility from the state and fills the title, subtitle, icon and colors from the
 * variables. The CTA URI is stored in the content card's tag, which the click listener reads back
 * and passes on.
 */
package at.ixvalor.android.feature.dashboard.promotion

import android.os.Build
import android.view.View
import at.ixvalor.android.core.common.extensions.accessibleTouchTarget as expandTouchTarget
import at.ixvalor.android.core.common.extensions.loadImage as loadUrl
import at.ixvalor.android.core.common.extensions.setCardColor
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.setTextColor
import at.ixvalor.android.core.common.extensions.setTintColor
import at.ixvalor.android.feature.dashboard.promotion.PromotionFeatureFlag.PromotionFeatureVariables
import at.ixvalor.android.feature.dashboard.promotion.PromotionViewModel.ViewState
import app.dashboard.binding.DashboardCardBinding

internal fun DashboardCardBinding.bindViewState(state: ViewState) {
    // A hidden state has no variables, so showVariables returns early and leaves the previous
    // content in the gone card.
    root.visibility = if (state.isHidden) View.GONE else View.VISIBLE
    showVariables(state.getVariables())
}

internal fun DashboardCardBinding.setClickListeners(
    onClose: () -> Unit,
    onPromoClicked: (url: String?) -> Unit
) {
    closeButton.expandTouchTarget()
    closeButton.setDebouncedClickListener { onClose() }
    // Passes null when the card has not yet been filled, since only showVariables sets the tag.
    contentCard.setDebouncedClickListener {
        // The card's tag holds the promotion's CTA URI
        val url = it.tag as String?
        onPromoClicked(url)
    }
}

private fun DashboardCardBinding.showVariables(variables: PromotionFeatureVariables?) {
    variables ?: return

    titleView.text = variables.stringVariableHeadline
    subtitleView.text = variables.stringVariableSubtext
    iconView.loadUrl(variables.stringVariableImageUrl) {
        // Hardware bitmaps are disabled on API 26 and 27
        it.allowHardware(Build.VERSION.SDK_INT !in Build.VERSION_CODES.O until Build.VERSION_CODES.P)
    }

    root.setCardColor(variables.stringVariableBackgroundColor)
    // One text color is applied to the title, the subtitle and the close button's tint together.
    titleView.setTextColor(variables.stringVariableTextColor)
    subtitleView.setTextColor(variables.stringVariableTextColor)
    closeButton.setTintColor(variables.stringVariableTextColor)
    contentCard.tag = variables.stringVariableCtaUri
}

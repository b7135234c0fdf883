/*
 * Renders MyPlanViewModel.State onto the IbanDetailsBinding2 views. bindState drives the loading
 * indicator and then fills the plan-details section, which also sets up the error and info status
 * views, and the upgrade section. Each call rewrites the bound views from the state and rebuilds
 * the feature rows, so it can run again on every new state. Click handlers are not touched here;
 * bindUpgradeActions wires them from callbacks it is given rather than from state.
 */
package at.ixvalor.android.feature.iban.myplan

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import at.ixvalor.android.core.common.extensions.navigateUp
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.setHtmlText
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.core.common.util.FloatValue
import at.ixvalor.android.core.common.util.toErrorText
import at.ixvalor.android.core.ui.components.PscDisclaimerView
import at.ixvalor.android.core.ui.status.StatusView
import at.ixvalor.android.feature.iban.IbanIconIds
import at.ixvalor.android.feature.iban.IbanLayouts
import app.iban.binding.IbanDetailsBinding2
import app.res.ids.DrawableIds
import app.resources2.ResourceIds
import kotlin.math.roundToInt

/**
 * The indicator stays visible while either load is pending, e.g. a loaded plan with the upgrade
 * option still loading keeps it shown.
 */
internal fun IbanDetailsBinding2.bindState(state: MyPlanViewModel.State) {
    viewLoadingIndicator.isVisible = state.isLoadingMyPlan || state.isLoadingUpgradeOption
    bindPlanDetails(state)
    bindPlanUpgrade(state)
}

private fun IbanDetailsBinding2.bindPlanDetails(state: MyPlanViewModel.State) {
    // The card depends only on myPlan being non-null; the text views below are still filled when
    // it is hidden.
    cvMyPlan.isVisible = state.myPlan != null
    tvCurrentPlan.setTextViewText(state.myPlanTitle)
    tvPlanPrice.setTextViewText(state.myPlanPrice)
    tvActivationDate.setTextViewText(state.myPlanActiveFrom)
    tvAutomaticRenewDate.setTextViewText(state.myPlanRenewOn)
    bindErrorStatus(state)
    bindInfoStatus(state)
}

private fun IbanDetailsBinding2.bindErrorStatus(state: MyPlanViewModel.State) {
    // Visibility follows visibleMyPlanError, while the type, texts and button action are
    // reassigned on every bind regardless.
    errorStatusView.isVisible = state.visibleMyPlanError != null
    errorStatusView.statusType = StatusView.StatusType.ERROR
    errorStatusView.messageTextResource = state.visibleMyPlanError.toErrorText()
    errorStatusView.headerTextResource = TextResource.IdTextResource(ResourceIds.myPlanErrorHeader)
    errorStatusView.buttonTextResource = TextResource.IdTextResource(ResourceIds.errorStatusButton)
    errorStatusView.buttonOnClickListener = View.OnClickListener { errorStatusView.navigateUp() }
}

private fun IbanDetailsBinding2.bindInfoStatus(state: MyPlanViewModel.State) {
    // Visibility depends only on isMyPlanMissing, separately from the error view, so both show if
    // the state sets both.
    statusView.isVisible = state.isMyPlanMissing
    statusView.iconResource = IbanIconIds.myPlanUnavailableIcon
    // Icon size in dp, converted to pixels
    val iconSizeDp = 128f
    // The system display density is used, not the view's context; at density 2.0 the 128 dp icon
    // becomes 256 px, at 1.5 it becomes 192 px, and height is computed the same way.
    statusView.iconWidth =
        (FloatValue(iconSizeDp).value * Resources.getSystem().displayMetrics.density).roundToInt()
    statusView.iconHeight =
        (FloatValue(iconSizeDp).value * Resources.getSystem().displayMetrics.density).roundToInt()
    statusView.headerTextResource = TextResource.IdTextResource(ResourceIds.myPlanUnavailableHeader)
    statusView.messageTextResource = TextResource.IdTextResource(ResourceIds.myPlanUnavailableMessage)
    statusView.buttonTextResource = TextResource.IdTextResource(ResourceIds.myPlanUnavailableButton)
    statusView.buttonOnClickListener = View.OnClickListener { statusView.navigateUp() }
}

private fun IbanDetailsBinding2.bindPlanUpgrade(state: MyPlanViewModel.State) {
    cvPlanUpgrade.isVisible = state.upgradePlan != null
    tvPlanUpgradePlan.setTextViewText(state.upgradePlanTitle)
    tvPlanUpgradeFee.setTextViewText(state.upgradePlanPrice)
    // Clearing first stops rows from piling up when bindState runs again with the same or a
    // shorter feature list.
    detailsContainer.removeAllViews()
    // The child-index lookup relies on the container being emptied above, so the row for feature i
    // is child i; with three features the third inflate reads child 2.
    state.upgradePlanFeatures.forEachIndexed { index, resource ->
        val context = detailsContainer.context
        // Inflating with attachToRoot returns the container; the newly added row is the child at index
        val view = LayoutInflater.from(context)
            .inflate(IbanLayouts.upgradeFeatureItem, detailsContainer, true) as LinearLayout
        (view.getChildAt(index) as TextView).apply {
            setHtmlText(resource.text)
            // The icon is placed only on the left; the zeros leave the other three drawable slots
            // empty.
            setCompoundDrawablesWithIntrinsicBounds(DrawableIds.upgradeFeatureIcon, 0, 0, 0)
        }
    }
    // The error group is hidden whenever upgradePlanError is null, independently of whether the
    // upgrade card is visible.
    groupUpgradeError.isGone = state.upgradePlanError == null
}

/**
 * Each listener is debounced and calls its callback with no arguments; the disclaimer model is
 * fixed and does not depend on state.
 */
internal fun IbanDetailsBinding2.bindUpgradeActions(
    onPlanUpgradeFeeInfo: () -> Unit,
    onPlanUpgrade: () -> Unit,
    onContactCustomerCare: () -> Unit
) {
    tvPlanUpgradeFeeInfo.setDebouncedClickListener { onPlanUpgradeFeeInfo() }
    btnPlanUpgrade.setDebouncedClickListener { onPlanUpgrade() }
    disclaimerView.model = PscDisclaimerView.DisclaimerModel(
        message = TextResource.IdTextResource(ResourceIds.upgradeDisclaimerMessage),
        type = PscDisclaimerView.DisclaimerType.INFORMATION,
        headline = TextResource.IdTextResource(ResourceIds.upgradeDisclaimerHeadline)
    )
    btnContactCustomerCare.setDebouncedClickListener { onContactCustomerCare() }
}

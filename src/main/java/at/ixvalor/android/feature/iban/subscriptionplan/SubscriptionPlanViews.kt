/*
 * Extension functions on the pager binding that set up the plan pager and switch the screen
 * between loading, error and plan states. Each state function hides the other two views among the
 * progress bar, the status view and the plan group, then shows its own. showPlans casts the pager
 * adapter to SubscriptionPlanPagerAdapter, so setupPager must run first on the same binding.
 */
package at.ixvalor.android.feature.iban.subscriptionplan

import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.iban.binding.IbanPagerBinding
import app.res.ids.DimenIds
import app.resources2.ResourceIds
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.util.HorizontalSpacingDecoration
import at.ixvalor.android.core.ui.status.StatusView

/**
 * Configures the view pager with a [SubscriptionPlanPagerAdapter].
 */
public fun IbanPagerBinding.setupPager(
    onSelectClicked: (SubscriptionPlan) -> Unit,
    onFeeInfo: () -> Unit
) {
    pager.apply {
        // Pixel spacing shared by the page transform and the item decoration.
        val pagerSpacing = resources.getDimensionPixelSize(DimenIds.subscriptionPlanSpacing)

        // Moves each page toward the centre by twice the spacing per position. For example, with
        // 16px spacing the page at position 1 shifts 32px left and the page at -1 shifts 32px
        // right.
        setPageTransformer { page, position ->
            page.translationX = -2 * pagerSpacing * position
        }
        addItemDecoration(HorizontalSpacingDecoration(pagerSpacing, -1, -1))

        (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER

        offscreenPageLimit = 1 // three pages

        // Holds the two callbacks; showPlans later fills this adapter with items.
        adapter = SubscriptionPlanPagerAdapter(context, onSelectClicked, onFeeInfo)

    }
}

/**
 * Shows an error screen with configurable text.
 */
public fun IbanPagerBinding.showError(
    @StringRes headerText: Int = ResourceIds.errorHeader,
    @StringRes messageText: Int = ResourceIds.errorMessage,
    @StringRes buttonText: Int = ResourceIds.errorButton,
    onButtonClicked: () -> Unit
) {
    // Hides the loader and the plan group first, so only the error status stays visible.
    progressBar.hide()
    group.hide()
    statusView.show()

    statusView.apply {
        // Every text is given as a string resource id. The defaults are the generic error header,
        // message and button.
        statusType = StatusView.StatusType.ERROR
        this.headerTextResource = TextResource.IdTextResource(headerText)
        messageTextResource = TextResource.IdTextResource(messageText)
        buttonTextResource = TextResource.IdTextResource(buttonText)
        buttonOnClickListener = View.OnClickListener { onButtonClicked() }
    }
}

/**
 * Shows a loading indicator.
 */
public fun IbanPagerBinding.showLoading() {
    // Hides the plan group and any error before showing progress.
    group.hide()
    statusView.hide()
    progressBar.show()
}

/**
 * Shows a list of [plans].
 *
 * If [recommendedPlanPosition] is not null, that plan is selected in the view pager.
 */
public fun IbanPagerBinding.showPlans(
    plans: List<SubscriptionPlan>,
    recommendedPlanPosition: Int?
) {
    // Reveals the plan group and then hands the list to the adapter created in setupPager.
    progressBar.hide()
    statusView.hide()
    group.show()

    (pager.adapter as SubscriptionPlanPagerAdapter).setItems(plans)

    // A null position leaves the pager on its current page.
    if (recommendedPlanPosition != null) {
        val index = recommendedPlanPosition
        // doOnLayout runs the block at once if the pager is already laid out with no layout
        // pending. Otherwise it runs after the next layout, so the smooth scroll to the index
        // happens once pages exist.
        pager.doOnLayout {
            // this selection is only possible when pager is laid out
            (it as ViewPager2).setCurrentItem(index, true)
        }
    }
}

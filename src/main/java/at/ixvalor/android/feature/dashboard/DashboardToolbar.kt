/*
 * Binds the dashboard screen: it sets up the toolbar menu with a hidden notifications badge,
 * builds the pager and its tabs from the view data's items, and shows a lock disclaimer. State
 * lives outside the binding: the badge is a tag on the toolbar, the tab mediator is a tag on the
 * tab layout, and the fragment holds the adapterSet flag. setUpDashboardToolbar must run before
 * setActionNotificationsBadge can show anything. bindDashboard can run repeatedly, and later calls
 * keep the current page instead of jumping back to the start position.
 */
package at.ixvalor.android.feature.dashboard

import android.view.LayoutInflater

import androidx.annotation.OptIn
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.dashboard.binding.DashboardPagerBinding as DashboardBinding
import app.dashboard.binding.DashboardTextBinding
import i18n.I18N
import app.res.ids.AttrIds
import strings.StringIds
import theme.getThemeColor

import at.ixvalor.android.core.common.extensions.setDebouncedMenuItemClickListener
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.session.Customer
import at.ixvalor.android.core.common.util.applyMarginInsets
import at.ixvalor.android.core.ui.components.PscDisclaimerView

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.tabs.TabLayoutMediator

import kotlin.math.max

@OptIn(I18N::class)
internal fun DashboardBinding.setUpDashboardToolbar(
    onActionProfile: () -> Unit,
    onActionNotifications: () -> Unit
) {
    includedBinding.toolbar.applyMarginInsets(false, true, false, false)
    includedBinding.toolbar.inflateMenu(R.menu.dashboard)
    // Notifications starts disabled and hidden; bindDashboard turns it on only when
    // viewData.ibanAvailable is true.
    includedBinding.toolbar.menu.findItem(R.id.actionNotifications).isEnabled = false
    includedBinding.toolbar.menu.findItem(R.id.actionNotifications).isVisible = false
    // The badge starts invisible and is stored as a toolbar tag so that
    // setActionNotificationsBadge can find it later.
    val badgeDrawable = BadgeDrawable.create(root.context).also {
        it.setVisible(false)
        it.setBackgroundColor(includedBinding.toolbar.getThemeColor(AttrIds.colorTertiary))
    }
    actionNotificationsBadge = badgeDrawable
    BadgeUtils.attachBadgeDrawable(badgeDrawable, includedBinding.toolbar, R.id.actionNotifications)
    // Returning true marks the click as handled; any other item id returns false, so it is
    // reported as not handled.
    includedBinding.toolbar.setDebouncedMenuItemClickListener {
        when (it.itemId) {
            R.id.actionProfile -> {
                onActionProfile.invoke()
                true
            }

            R.id.actionNotifications -> {
                onActionNotifications.invoke()
                true
            }

            else -> false
        }
    }
}

/**
 * Backed by a view tag because an extension property cannot hold state; the as? cast yields null
 * when no badge or another object is stored.
 */
internal var DashboardBinding.actionNotificationsBadge: BadgeDrawable?
    get() = includedBinding.toolbar.getTag(R.id.actionNotificationsBadgeTag) as? BadgeDrawable
    set(value) {
        includedBinding.toolbar.setTag(R.id.actionNotificationsBadgeTag, value)
    }

/**
 * A forced position wins; otherwise the old current item is restored, but only if an adapter was
 * already set. Example: the pager is on page 2, forcePosition is null and a new adapter is set, so
 * the pager returns to page 2 without animation.
 */
private fun ViewPager2.setupPagerAdapter(
    adapter: RecyclerView.Adapter<*>,
    forcePosition: Int?
) {
    val existingPosition = if (this.adapter != null) {
        currentItem
    } else {
        null
    }

    this.adapter = adapter

    if (forcePosition != null) {
        setCurrentItem(forcePosition, false)
    } else existingPosition?.let {
        setCurrentItem(it, false)
    }
}

private fun DashboardBinding.setUpDashboard(
    fragment: MyDashboardFragment,
    dashboardItems: List<DashboardItem>,
    startPosition: Int?
) {

    // Nothing to set up for the empty item list.
    if (dashboardItems == MyDashboardViewModel.ViewData.EMPTY_ITEMS) {
        return
    }

    // The start position is only forced the first time the adapter is set.
    val dashboardItemsWereSentInAPreviousIteration = fragment.adapterSet
    fragment.adapterSet = true

    // A new adapter is built on every call, even when the item list has not changed.
    val dashboardPagerAdapter = DashboardPagerAdapter(
        fragment,
        dashboardItems
    )

    pager.apply {
        if (!dashboardItemsWereSentInAPreviousIteration) {
            setupPagerAdapter(dashboardPagerAdapter, startPosition)
        } else {
            setupPagerAdapter(dashboardPagerAdapter, null)
        }
    }

    // Tab labels and ids come from the same adapter the pager uses, so tabs and pages match by
    // position. The mediator is kept as a tag on the tab layout so the previous one is detached
    // before a new one attaches.
    (tabLayout.getTag(R.id.tabLayoutMediatorTag) as? TabLayoutMediator)?.detach()
    // For each position, inflates a custom text view with the adapter's label and gives the tab
    // the adapter's id resource as its id.
    TabLayoutMediator(tabLayout, pager) { tab, position ->
        with(tabLayout.context) {
            with(LayoutInflater.from(this)) {
                with(DashboardTextBinding.inflate(this, tabLayout, false)) {
                    textView.setText(dashboardPagerAdapter.getItemLabelRes(position))

                    tab.setId(dashboardPagerAdapter.getItemIdRes(position))

                    tab.setCustomView(root)
                }
            }
        }
    }.also {
        // Stored after attaching so that the next call's detach finds this mediator.
        it.attach()
        tabLayout.setTag(R.id.tabLayoutMediatorTag, it)
    }

    // Keeps at least 2 pages offscreen, or all but one when there are more items; for example, 5
    // items give max(2, 4) = 4 and 2 items give 2.
    pager.setOffscreenPageLimit(max(2, dashboardItems.size - 1))
}

internal fun DashboardBinding.setActionNotificationsBadge() {
    // Does nothing if setUpDashboardToolbar has not stored a badge yet.
    actionNotificationsBadge?.setVisible(true)
}

internal fun DashboardBinding.bindDashboard(
    fragment: MyDashboardFragment,
    viewData: MyDashboardViewModel.ViewData,
    onActionGamblingTransactions: () -> Unit,
) {
    setUpDashboard(
        fragment,
        viewData.dashboardItems,
        viewData.startPosition
    )

    // Maps the lock reason to a warning banner; only the gambling lock gets an action button, and
    // any other value gets the empty model.
    disclaimerView.model = when (viewData.lockReason) {
        Customer.LockReason.GAMBLING_TRANSACTIONS -> PscDisclaimerView.DisclaimerModel(
            actionText = TextResource.IdTextResource(StringIds.gamblingLockButton),
            onAction = onActionGamblingTransactions,
            message = TextResource.IdTextResource(StringIds.gamblingLockDescription),
            type = PscDisclaimerView.DisclaimerType.WARNING
        )
        Customer.LockReason.GENERAL -> {
            PscDisclaimerView.DisclaimerModel(
                message = TextResource.IdTextResource(StringIds.generalLockDescription),
                type = PscDisclaimerView.DisclaimerType.WARNING
            )
        }
        Customer.LockReason.EDD -> {
            PscDisclaimerView.DisclaimerModel(
                message = TextResource.IdTextResource(StringIds.eddLockDescription),
                type = PscDisclaimerView.DisclaimerType.WARNING
            )
        }
        else -> PscDisclaimerView.DisclaimerModel.empty
    }
    // Re-applied on every bind, so the item follows the latest ibanAvailable value.
    includedBinding.toolbar.menu.findItem(R.id.actionNotifications).isEnabled = viewData.ibanAvailable
    includedBinding.toolbar.menu.findItem(R.id.actionNotifications).isVisible = viewData.ibanAvailable
}

/*
 * Binds and renders the IBAN dashboard layout: setupDashboard attaches the callbacks, list adapter
 * and divider once, then updateDashboard is called with each new ViewData to set visibility,
 * enabled state and texts. setupDashboard must run first, because updateDashboard casts the list
 * adapter back to TransactionAdapter and looks for the divider at decoration index 0.
 */
package at.ixvalor.android.feature.dashboard.iban

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.format.setTextViewText
import app.ui.decor.ListDividerDecoration as DividerItemDecoration
import at.ixvalor.android.feature.dashboard.common.TransactionListAdapter as TransactionAdapter
import at.ixvalor.android.feature.dashboard.common.model.Transaction
import app.dashboard.binding.DashboardLayoutBinding
import app.res.ids.AttrIds
import app.res.ids.DrawableIds
import app.resources2.ResourceIds
import theme.getThemeColor as resolveColor

fun DashboardLayoutBinding.setupDashboard(
    onRefreshRequested: () -> Unit,
    onShowPlansClicked: () -> Unit,
    onRecommendPlanClicked: () -> Unit,
    onTransactionClicked: (transaction: Transaction) -> Unit,
    onShortcutMenuClicked: () -> Unit,
    onShowTransactionHistoryClicked: () -> Unit,
    onUpgradeKycStatusClicked: () -> Unit,
    onDebitCardsDetailsClicked: () -> Unit
) {
    swipeRefreshLayout.setOnRefreshListener { onRefreshRequested() }

    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply { orientation = LinearLayoutManager.VERTICAL }
    // updateDashboard casts this adapter back to TransactionAdapter, so a different adapter type
    // here would make that cast throw.
    recyclerView.adapter = TransactionAdapter(onTransactionClicked = onTransactionClicked)
    // Added as the list's first decoration, so it sits at index 0, the only index updateDashboard
    // checks.
    recyclerView.addItemDecoration(
        DividerItemDecoration(
            recyclerView.resolveColor(AttrIds.dividerColor),
            true,
            false
        )
    )

    buttonThree.setDebouncedClickListener { onShortcutMenuClicked() }
    buttonSeven.setDebouncedClickListener { onShowTransactionHistoryClicked() }
    buttonSix.setDebouncedClickListener { onUpgradeKycStatusClicked() }
    buttonFour.setDebouncedClickListener { onRecommendPlanClicked() }
    buttonFive.setDebouncedClickListener { onShowPlansClicked() }
    cardTwo.setDebouncedClickListener { onDebitCardsDetailsClicked() }
}

fun DashboardLayoutBinding.updateDashboard(viewData: IbanDashboardViewModel.ViewData) {
    // show/hide initial loading
    if (!viewData.initialLoadingDone) {
        progressOne.show()
        swipeRefreshLayout.hide()
        return
    }

    swipeRefreshLayout.isRefreshing = viewData.isRefreshing()
    buttonTwo.isEnabled = viewData.hasSpendableBalance()
    buttonOne.isEnabled = viewData.isUnlocked()

    textOne.setTextViewText(viewData.balanceText)
    textTwo.setTextViewText(viewData.currencyText)

    buttonSeven.isVisible = viewData.showSeeMoreButton

    // The last divider follows the see-more button, so the list ends with a divider only when the
    // button sits below it.
    if (recyclerView.itemDecorationCount > 0 && recyclerView.getItemDecorationAt(0) is DividerItemDecoration) {
        val d = recyclerView.getItemDecorationAt(0) as DividerItemDecoration
        d.showLastDivider = viewData.showSeeMoreButton
    }

    // Priority is error, then loading (null list), then empty, then the list; with
    // transactionsError set, a non-null list is still not shown.
    if (viewData.transactionsError) {
        constraintLayoutTwo.show()
        groupTwo.show()
        imageOne.setImageResource(DrawableIds.transactionsError)
        textThree.setText(ResourceIds.transactionsError)
        progressTwo.hide()
        layoutOne.hide()
    } else {
        if (viewData.transactions == null) {
            constraintLayoutTwo.show()
            groupTwo.hide()
            progressTwo.show()
            layoutOne.hide()
        } else {
            if (viewData.transactions.isEmpty()) {
                constraintLayoutTwo.show()
                groupTwo.show()
                imageOne.setImageResource(DrawableIds.transactionsEmpty)
                textThree.setText(ResourceIds.transactionsEmpty)
                progressTwo.hide()
                layoutOne.hide()
            } else {
                constraintLayoutTwo.hide()

                // This cast relies on the adapter installed in setupDashboard.
                val adapter = recyclerView.adapter as TransactionAdapter
                adapter.submitTransactions(viewData.transactions)

                layoutOne.show()
            }
        }
    }

    // With none of the three flags set, the normal account cards show. Otherwise each banner
    // follows its own flag: showUpgrade alone shows constraintLayoutOne with only buttonSix, and
    // showIbanAccountLockedError alone hides constraintLayoutOne and shows cardThree.
    if (!viewData.showOrder && !viewData.showUpgrade && !viewData.showIbanAccountLockedError) {
        constraintLayoutOne.hide()
        cardThree.hide()
        cardOne.show()
        cardTwo.isVisible = true
        groupOne.show()
    } else {
        constraintLayoutOne.isVisible = viewData.showOrder || viewData.showUpgrade
        buttonFour.isVisible = viewData.showOrder
        buttonFive.isVisible = viewData.showOrder
        buttonSix.isVisible = viewData.showUpgrade
        cardThree.isVisible = viewData.showIbanAccountLockedError
        cardOne.hide()
        cardTwo.hide()
        groupOne.hide()
    }

    // The content is revealed only after every view has been updated, so a half-filled state is
    // not shown.
    progressOne.hide()
    swipeRefreshLayout.show()
}

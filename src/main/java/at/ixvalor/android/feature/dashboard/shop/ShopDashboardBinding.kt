/*
 * Binds the shop dashboard's view state onto a shared detail layout and sets up its clicks,
 * refresh and transaction list. bindClickListeners installs the transaction adapter that
 * bindViewState later casts and fills, so it must run first. bindViewState shows one of four
 * transaction panels: error, loading, empty or the list itself.
 */
package at.ixvalor.android.feature.dashboard.shop

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import at.ixvalor.android.core.common.extensions.hide as gone
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.show as visible
import at.ixvalor.android.feature.dashboard.common.TransactionListAdapter as TransactionAdapter
import app.dashboard.binding.DashboardDetailBinding
import app.ui.decor.ListDividerDecoration
import theme.resolveAttrDrawable
import design.R as DesignR
import localization.R as LocalizationR

fun DashboardDetailBinding.bindViewState(viewState: ShopDashboardViewModel.ViewState) {
    cardFirst.isVisible = viewState.showGiftCardShop
    cardSecond.isVisible = viewState.showPinShop
    refreshLayout.isRefreshing = viewState.refreshing
    button.isVisible = viewState.showSeeMoreButton
    // Branch order matters: an error wins even when transactions are present, and the null branch
    // must come before isEmpty, which is only reached with a non-null list.
    when {
        viewState.transactionsError -> {
            groupFirst.gone()
            imageView.setImageResource(DesignR.drawable.ic_error)
            textFirst.setText(LocalizationR.string.dashboard_transactions_error)
            progressBarFirst.gone()
            imageView.visible()
            textFirst.visible()
            cardFourth.visible()
        }

        // A null list means loading, so only the spinner shows inside the card.
        viewState.transactions == null -> {
            groupFirst.gone()
            progressBarFirst.visible()
            imageView.gone()
            textFirst.gone()
            cardFourth.visible()
        }

        viewState.transactions.isEmpty() -> {
            groupFirst.gone()
            imageView.setImageResource(DesignR.drawable.ic_info)
            textFirst.setText(LocalizationR.string.dashboard_transactions_empty)
            progressBarFirst.gone()
            imageView.visible()
            textFirst.visible()
            cardFourth.visible()
        }

        else -> {
            (recyclerView.adapter as TransactionAdapter).submitTransactions(viewState.transactions)
            // The status card and the list group swap, so only one of them is ever shown.
            cardFourth.gone()
            groupFirst.visible()
        }
    }
}

fun DashboardDetailBinding.bindClickListeners(
    onRefreshRequested: () -> Unit,
    onShowTransactionHistory: () -> Unit,
    onGiftCardShop: () -> Unit,
    onPinShop: () -> Unit,
    onPinShopNative: () -> Unit,
) {
    button.setDebouncedClickListener { onShowTransactionHistory() }
    cardFirst.setDebouncedClickListener { onGiftCardShop() }
    cardSecond.setDebouncedClickListener { onPinShop() }
    // The native pin shop entry is kept hidden.
    cardThird.isVisible = false
    // The listener is still attached, so making the card visible again is enough to enable it.
    cardThird.setDebouncedClickListener { onPinShopNative() }
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
        orientation = LinearLayoutManager.VERTICAL
    }
    // This adapter is the one bindViewState casts, so swapping in another type would make that
    // cast fail.
    recyclerView.adapter = TransactionAdapter()
    // Each call adds another decoration, so binding twice stacks dividers; a divider is drawn
    // above the first row but none after the last.
    recyclerView.addItemDecoration(
        ListDividerDecoration(
            recyclerView.resolveAttrDrawable(DesignR.attr.listDividerDrawable),
            showFirstDivider = true,
            showLastDivider = false
        )
    )
    refreshLayout.setOnRefreshListener { onRefreshRequested() }
}

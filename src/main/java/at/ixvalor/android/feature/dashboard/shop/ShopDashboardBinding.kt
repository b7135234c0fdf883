package at.ixvalor.android.feature.dashboard.shop

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import at.ixvalor.android.core.common.extensions.hide as gone
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.show as visible
import at.ixvalor.android.feature.dashboard.common.TransactionListAdapter as TransactionAdapter
import databinding.FragmentShopDashboardBinding as DashboardDetailBinding
import app.ui.decor.ListDividerDecoration
import theme.resolveAttrDrawable
import design.R as DesignR
import localization.R as LocalizationR

fun DashboardDetailBinding.bindViewState(viewState: ShopDashboardViewModel.ViewState) {
    ccvGiftCardShop.isVisible = viewState.showGiftCardShop
    ccvPinShop.isVisible = viewState.showPinShop
    refreshLayout.isRefreshing = viewState.refreshing
    btnShowTransactionHistory.isVisible = viewState.showSeeMoreButton
    // Branch order matters: an error wins over any list, null means still loading, and an empty
    // list counts as loaded.
    when {
        viewState.transactionsError -> {
            groupTransactionsContent.gone()
            ivStatus.setImageResource(DesignR.drawable.ic_error)
            tvStatus.setText(LocalizationR.string.dashboard_transactions_error)
            pbTransactionsLoading.gone()
            ivStatus.visible()
            tvStatus.visible()
            cvStatus.visible()
        }

        viewState.transactions == null -> {
            groupTransactionsContent.gone()
            pbTransactionsLoading.visible()
            ivStatus.gone()
            tvStatus.gone()
            cvStatus.visible()
        }

        // Null was handled above, so transactions is non-null here.
        viewState.transactions.isEmpty() -> {
            groupTransactionsContent.gone()
            ivStatus.setImageResource(DesignR.drawable.ic_info)
            tvStatus.setText(LocalizationR.string.dashboard_transactions_empty)
            pbTransactionsLoading.gone()
            ivStatus.visible()
            tvStatus.visible()
            cvStatus.visible()
        }

        else -> {
            (recyclerView.adapter as TransactionAdapter).submitTransactions(viewState.transactions)
            cvStatus.gone()
            groupTransactionsContent.visible()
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
    btnShowTransactionHistory.setDebouncedClickListener { onShowTransactionHistory() }
    ccvGiftCardShop.setDebouncedClickListener { onGiftCardShop() }
    ccvPinShop.setDebouncedClickListener { onPinShop() }
    // The native pin shop entry is kept hidden.
    ccvPinShopNative.isVisible = false
    ccvPinShopNative.setDebouncedClickListener { onPinShopNative() }
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
        orientation = LinearLayoutManager.VERTICAL
    }
    recyclerView.adapter = TransactionAdapter()
    // Each call adds another divider and a fresh, empty adapter, so calling this twice stacks
    // dividers and drops the shown transactions.
    recyclerView.addItemDecoration(
        ListDividerDecoration(
            recyclerView.resolveAttrDrawable(DesignR.attr.listDividerDrawable),
            showFirstDivider = true,
            showLastDivider = false
        )
    )
    refreshLayout.setOnRefreshListener { onRefreshRequested() }
}

/*
 * Binds the dashboard layout in two steps. setUpViews runs once to install the transaction list,
 * its divider, the click listeners and the static logo. updateData then runs for each new ViewData
 * to render the balance, the promo state and one of four transaction states. setUpViews must run
 * first, because updateData casts the list adapter to TransactionAdapter and looks for the divider
 * at decoration index 0.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.core.common.util.navigateTo
import app.ui.decor.ListDividerDecoration as DividerItemDecoration
import at.ixvalor.android.feature.dashboard.DrawableResourceIds
import at.ixvalor.android.feature.dashboard.MyDashboardNavigation
import at.ixvalor.android.feature.dashboard.common.TransactionListAdapter as TransactionAdapter
import coil.load
import at.ixvalor.android.feature.dashboard.databinding.FragmentMyIxvalorDashboardBinding as DashboardContentBinding
import app.res.ids.AttrIds
import app.res.ids.DrawableIds
import app.resources2.ResourceIds
import theme.getThemeColor as resolveThemeColor

fun DashboardContentBinding.setUpViews(
    onRefreshRequested: () -> Unit,
    showPayButton: Boolean,
    onShowTransactionHistory: () -> Unit,
    onAddMoney: () -> Unit,
    onBuyPin: () -> Unit,
    onPay: () -> Unit
) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
        orientation = LinearLayoutManager.VERTICAL
    }

    // updateData casts this adapter back without a check, so swapping in another adapter type
    // breaks rendering.
    recyclerView.adapter = TransactionAdapter()
    // Added as the first decoration so that updateData can find it at index 0 and toggle
    // showLastDivider.
    recyclerView.addItemDecoration(
        DividerItemDecoration(
            recyclerView.resolveThemeColor(AttrIds.dividerColor),
            true,
            false
        )
    )

    refreshLayout.setOnRefreshListener {
        onRefreshRequested()
    }
    btnShowTransactionHistory.setDebouncedClickListener {
        onShowTransactionHistory()
    }
    btnAddMoney.setDebouncedClickListener {
        onAddMoney()
    }
    cvBuyPinOnline.setDebouncedClickListener {
        onBuyPin()
    }
    // Visibility is fixed here from showPayButton and is not revisited in updateData.
    btnPay.isVisible = showPayButton
    btnPay.setDebouncedClickListener {
        onPay()
    }
    ivWhereToUse.load(DrawableResourceIds.whereToUseLogo)
}

fun DashboardContentBinding.updateData(viewData: MyIxvalorDashboardViewModel.ViewData) {
    // The spinner stays on while either the balance or the transactions are still loading.
    refreshLayout.isRefreshing =
        viewData.refreshingBalance || viewData.refreshingTransactions
    tvBalanceAmount.setTextViewText(viewData.balance)
    tvCurrency.setTextViewText(viewData.currency)
    // The end (right) drawable shows the promo icon only when promoBalanceAvailable is true; 0
    // clears it.
    tvBalanceTitle.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            DrawableResourceIds.promoBalanceIcon.takeIf { viewData.promoBalanceAvailable } ?: 0,
            0
        )
    tvBalanceTitle.setDebouncedClickListener {
        navigateTo(MyDashboardNavigation.balanceDetailsRoute)
    }
    // isClickable is assigned after the listener, so the promo flag decides whether taps on the
    // title register.
    tvBalanceTitle.isClickable = viewData.promoBalanceAvailable
    cvBuyPinOnline.isVisible = viewData.showEpin
    if (viewData.showSeeMoreButton) btnShowTransactionHistory.show() else btnShowTransactionHistory.hide()
    // The guard avoids an index error if no decoration was added; the last divider shows only when
    // the see-more button does.
    if (recyclerView.itemDecorationCount > 0) {
        (recyclerView.getItemDecorationAt(0) as? DividerItemDecoration)
            ?.showLastDivider = viewData.showSeeMoreButton
    }
    if (viewData.promotionalLogoResId == null) {
        groupPromotionalLogos.isGone = true
    } else {
        ivWhereToGet.load(viewData.promotionalLogoResId)
        groupPromotionalLogos.isVisible = true
    }
    when {
        // Branch order matters: an error wins over loaded data, null means still loading, an empty
        // list shows the empty state, and anything else fills the list.
        viewData.transactionsError -> {
            groupTransactionsContent.hide()
            ivStatus.apply {
                setImageResource(DrawableIds.statusErrorIcon)
            }
            tvStatus.setText(ResourceIds.transactionsErrorText)
            pbTransactionsLoading.hide()
            ivStatus.show()
            tvStatus.show()
            cvStatus.show()
        }

        // A null list after the error check means transactions are still loading, so the status
        // card shows only the progress bar.
        viewData.transactions == null -> {
            groupTransactionsContent.hide()
            pbTransactionsLoading.show()
            ivStatus.hide()
            tvStatus.hide()
            cvStatus.show()
        }

        viewData.transactions.isEmpty() -> {
            groupTransactionsContent.hide()
            ivStatus.apply {
                setImageResource(DrawableIds.statusEmptyIcon)
            }
            tvStatus.setText(ResourceIds.noTransactionsText)
            pbTransactionsLoading.hide()
            ivStatus.show()
            tvStatus.show()
            cvStatus.show()
        }

        else -> {
            (recyclerView.adapter as TransactionAdapter)
                .submitTransactions(viewData.transactions)
            cvStatus.hide()
            groupTransactionsContent.show()
        }
    }
}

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
import at.ixvalor.android.feature.dashboard.databinding.FragmentMyDashboardIbanBinding as DashboardLayoutBinding
import app.res.ids.AttrIds
import app.res.ids.DrawableIds
import app.resources2.ResourceIds
import theme.getThemeColor as resolveColor

/**
 * Call once before updateDashboard. Calling again appends another divider decoration and replaces
 * the adapter.
 */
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
    srlDashboard.setOnRefreshListener { onRefreshRequested() }

    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply { orientation = LinearLayoutManager.VERTICAL }
    recyclerView.adapter = TransactionAdapter(onTransactionClicked = onTransactionClicked)
    recyclerView.addItemDecoration(
        DividerItemDecoration(
            recyclerView.resolveColor(AttrIds.dividerColor),
            true,
            false
        )
    )

    btnShortcutMenu.setDebouncedClickListener { onShortcutMenuClicked() }
    btnShowTransactionHistory.setDebouncedClickListener { onShowTransactionHistoryClicked() }
    btnUpgradeKycStatus.setDebouncedClickListener { onUpgradeKycStatusClicked() }
    btnRecommendPlan.setDebouncedClickListener { onRecommendPlanClicked() }
    btnShowAllPlans.setDebouncedClickListener { onShowPlansClicked() }
    cvLinkedDebitCards.setDebouncedClickListener { onDebitCardsDetailsClicked() }
}

fun DashboardLayoutBinding.updateDashboard(viewData: IbanDashboardViewModel.ViewData) {
    // show/hide initial loading
    if (!viewData.initialLoadingDone) {
        pbLoading.show()
        srlDashboard.hide()
        // Until initial loading is done, every other view keeps its previous state.
        return
    }

    srlDashboard.isRefreshing = viewData.isRefreshing()
    btnSendMoney.isEnabled = viewData.hasSpendableBalance()
    btnAddMoney.isEnabled = viewData.isUnlocked()

    tvBalanceAmount.setTextViewText(viewData.balanceText)
    tvCurrency.setTextViewText(viewData.currencyText)

    btnShowTransactionHistory.isVisible = viewData.showSeeMoreButton

    // setupDashboard adds the divider as the first decoration; the guard keeps the cast from
    // throwing otherwise. The last divider shows only when the "see more" button follows the list.
    if (recyclerView.itemDecorationCount > 0 && recyclerView.getItemDecorationAt(0) is DividerItemDecoration) {
        val d = recyclerView.getItemDecorationAt(0) as DividerItemDecoration
        d.showLastDivider = viewData.showSeeMoreButton
    }

    // An error takes precedence over any transactions. A null list means still loading, and an
    // empty list shows the empty state.
    if (viewData.transactionsError) {
        clStatus.show()
        groupTransactionsStatus.show()
        ivStatus.setImageResource(DrawableIds.transactionsError)
        tvStatus.setText(ResourceIds.transactionsError)
        pbTransactionsLoading.hide()
        llTransactionsContainer.hide()
    } else {
        if (viewData.transactions == null) {
            clStatus.show()
            groupTransactionsStatus.hide()
            pbTransactionsLoading.show()
            llTransactionsContainer.hide()
        } else {
            if (viewData.transactions.isEmpty()) {
                clStatus.show()
                groupTransactionsStatus.show()
                ivStatus.setImageResource(DrawableIds.transactionsEmpty)
                tvStatus.setText(ResourceIds.transactionsEmpty)
                pbTransactionsLoading.hide()
                llTransactionsContainer.hide()
            } else {
                clStatus.hide()

                // Relies on setupDashboard having installed a TransactionAdapter; the cast throws
                // if updateDashboard runs first.
                val adapter = recyclerView.adapter as TransactionAdapter
                adapter.submitTransactions(viewData.transactions)

                llTransactionsContainer.show()
            }
        }
    }

    // Any of order, upgrade or locked hides balance, cards and transactions. Several of these
    // flags can show together.
    if (!viewData.showOrder && !viewData.showUpgrade && !viewData.showIbanAccountLockedError) {
        clOrderCard.hide()
        viewIbanAccountLocked.hide()
        cvBalance.show()
        cvLinkedDebitCards.isVisible = true
        groupTransactions.show()
    } else {
        clOrderCard.isVisible = viewData.showOrder || viewData.showUpgrade
        btnRecommendPlan.isVisible = viewData.showOrder
        btnShowAllPlans.isVisible = viewData.showOrder
        btnUpgradeKycStatus.isVisible = viewData.showUpgrade
        viewIbanAccountLocked.isVisible = viewData.showIbanAccountLockedError
        cvBalance.hide()
        cvLinkedDebitCards.hide()
        groupTransactions.hide()
    }

    // The spinner is hidden only after every view above has been updated.
    pbLoading.hide()
    srlDashboard.show()
}

/*
 * Binding extensions that first wire up and then draw the card dashboard. setupDashboard must run
 * before render, because render casts the list adapter to the transaction adapter and looks for
 * the divider decoration that setup installs. Swipe refreshes and the history button only call
 * back to the caller. render shows a full-screen spinner until data is loaded. It then fills in
 * the balance, the currency and the transaction area, which shows an error, loading, empty or list
 * state. Last, any card state overrides the transaction area with exactly one card action view.
 */
package at.ixvalor.android.feature.dashboard.mastercard

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.format.setTextViewText
import app.ui.decor.ListDividerDecoration as DividerItemDecoration
import at.ixvalor.android.feature.dashboard.common.TransactionListAdapter as TransactionAdapter
import app.dashboard.binding.MastercardDashboardLayoutBinding
import app.res.ids.AttrIds
import app.res.ids.DrawableIds
import app.resources2.ResourceIds
import theme.resolveAttrDrawable as resolveAttrValue

fun MastercardDashboardLayoutBinding.setupDashboard(
    onRefreshRequested: () -> Unit,
    onShowTransactionHistory: () -> Unit,
) {
    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context).apply {
        orientation = RecyclerView.VERTICAL
    }
    val adapter = TransactionAdapter()
    recyclerView.adapter = adapter
    val dividerDrawable = recyclerView.resolveAttrValue(AttrIds.listDivider)
    // The divider starts without a last line; render turns that line on only while the history
    // button is shown under the list.
    recyclerView.addItemDecoration(
        DividerItemDecoration(
            dividerDrawable,
            showFirstDivider = true,
            showLastDivider = false
        )
    )
    swipeRefreshLayout.setOnRefreshListener { onRefreshRequested() }

    buttonTwo.setDebouncedClickListener { onShowTransactionHistory() }
}

fun MastercardDashboardLayoutBinding.render(
    viewData: MastercardDashboardViewModel.DashboardViewData
) {
    // Until data is loaded, only the full-screen progress is shown and every other view keeps its
    // previous state.
    if (!viewData.isLoaded) {
        swipeRefreshLayout.hide()
        progressOne.show()
        return
    }

    // The refresh spinner keeps turning while either part is loading, so a loaded balance with
    // pending transactions still shows it.
    swipeRefreshLayout.isRefreshing = viewData.isBalanceLoading || viewData.isTransactionsLoading
    textOne.setTextViewText(viewData.balanceAmount)
    textTwo.setTextViewText(viewData.currency)
    if (viewData.showHistoryButton) {
        buttonTwo.show()
    } else {
        buttonTwo.hide()
    }
    // Only the first decoration is checked, which is the divider setupDashboard added; its last
    // line appears exactly when the history button does.
    if (recyclerView.itemDecorationCount > 0 && recyclerView.getItemDecorationAt(0) is DividerItemDecoration) {
        val decoration = recyclerView.getItemDecorationAt(0)
        (decoration as DividerItemDecoration).showLastDivider = viewData.showHistoryButton
    }

    // An error takes precedence over any transactions and puts its image and text into the same
    // message views used for the empty case.
    if (viewData.hasError) {
        groupTwo.hide()
        image.setImageResource(DrawableIds.transactionsError)
        textThree.setText(ResourceIds.transactionsError)
        progressTwo.hide()
        groupOne.show()
        cardTwo.show()
    } else {
        when {
            // Null means the transactions are not fetched yet, so the inline progress replaces the
            // message inside the card.
            viewData.transactions == null -> {
                groupTwo.hide()
                progressTwo.show()
                groupOne.hide()
                cardTwo.show()
            }

            viewData.transactions.isEmpty() -> {
                groupTwo.hide()
                image.setImageResource(DrawableIds.transactionsEmpty)
                textThree.setText(ResourceIds.transactionsEmpty)
                progressTwo.hide()
                groupOne.show()
                cardTwo.show()
            }

            else -> {
                (recyclerView.adapter as TransactionAdapter).submitTransactions(viewData.transactions)
                cardTwo.hide()
                groupTwo.show()
            }
        }
    }

    // With a card state present, every transaction view and every card action is hidden first, so
    // exactly one action from the when below stays visible.
    viewData.cardState?.let { cardState ->
        cardThree.show()

        groupTwo.hide()
        progressTwo.hide()
        cardOne.hide()
        groupOne.hide()
        cardTwo.hide()
        actionCardThree.hide()
        actionCardOne.hide()
        contactCareLayout.hide()
        activateCardLayout.hide()
        actionCardTwo.hide()

        when (cardState) {
            is MastercardDashboardViewModel.DashboardCardState.OrderCardState -> {
                actionCardThree.show()
            }

            is MastercardDashboardViewModel.DashboardCardState.ActivateCardState -> {
                // Only the activate state carries text, which is set on the inner title before the
                // card is shown.
                actionCardOne.binding.titleView
                    .setTextViewText(cardState.text)
                actionCardOne.show()
            }

            is MastercardDashboardViewModel.DashboardCardState.ContactCustomerCareState -> {
                contactCareLayout.show()
            }

            is MastercardDashboardViewModel.DashboardCardState.ActivateCardAndContactState -> {
                activateCardLayout.show()
            }

            is MastercardDashboardViewModel.DashboardCardState.NoCardState -> {
                actionCardTwo.show()
            }
        }
    }

    // Reached on every loaded render, this swaps the full-screen progress for the content.
    progressOne.hide()
    swipeRefreshLayout.show()
}

/*
 * Shows a fixed in-memory list of transaction rows in a RecyclerView without paging. Each new list
 * replaces the old one whole and redraws every row. Each bind wires a row's click, long-click copy
 * menu and text content, and TransactionViewHolder.bind does the drawing.
 */
package at.ixvalor.android.feature.dashboard.common

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.binding.ItemSummaryBinding
import at.ixvalor.android.core.common.extensions.clearLongClick
import at.ixvalor.android.core.common.extensions.showMenuCopyOnLongClick
import at.ixvalor.android.feature.dashboard.common.model.Transaction

class TransactionListAdapter(
    private var transactions: List<TransactionListItem> = emptyList(),
    private val onTransactionClicked: ((Transaction) -> Unit)? = null,
) : RecyclerView.Adapter<TransactionViewHolder>() {

    /**
     * Positions come from RecyclerView, so they stay within getItemCount.
     */
    private fun getItem(position: Int): TransactionListItem = transactions[position]

    /**
     * No diffing is done, so every visible row is rebound even if only one item changed.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitTransactions(items: List<TransactionListItem>) {
        transactions = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        return TransactionViewHolder(
            ItemSummaryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        val transaction = getItem(position)
        // The listener is set again on each bind because recycled views would otherwise report the
        // previous row's transaction.
        holder.itemView.setOnClickListener {
            onTransactionClicked?.invoke(transaction.transaction)
        }

        // The long-click is cleared explicitly so that a recycled view cannot keep a copy menu
        // from a row that had copying enabled.
        if (transaction.enableInactiveTextCopy) {
            holder.itemView.showMenuCopyOnLongClick(transaction.inactiveText)
        } else {
            holder.itemView.clearLongClick()
        }

        holder.bind(transaction)
    }

    override fun getItemCount(): Int {
        return transactions.size
    }
}

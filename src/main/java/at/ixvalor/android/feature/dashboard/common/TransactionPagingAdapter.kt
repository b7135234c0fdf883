/*
 * Shows transaction rows that arrive in pages through the Paging library, and binds each row the
 * same way as TransactionListAdapter. PagingDataAdapter supplies the items and decides which rows
 * change by using the diff callback. TransactionViewHolder fills in the row's content.
 */
package at.ixvalor.android.feature.dashboard.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.dashboard.binding.ItemSummaryBinding
import at.ixvalor.android.core.common.extensions.clearLongClick
import at.ixvalor.android.core.common.extensions.showMenuCopyOnLongClick
import at.ixvalor.android.feature.dashboard.common.model.Transaction

class TransactionPagingAdapter(
    diffCallback: DiffUtil.ItemCallback<TransactionListItem> = TransactionDiffCallback,
    private val onTransactionClicked: ((Transaction) -> Unit)? = null,
) : PagingDataAdapter<TransactionListItem, TransactionViewHolder>(diffCallback) {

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
        // PagingDataAdapter returns a nullable item, and the cast requires a loaded item to be
        // present at this position.
        val transaction = getItem(position) as TransactionListItem
        holder.itemView.setOnClickListener {
            onTransactionClicked?.invoke(transaction.transaction)
        }

        // Clearing matters because views are recycled. Without it, a row with copying disabled
        // could keep an earlier row's menu.
        if (transaction.enableInactiveTextCopy) {
            holder.itemView.showMenuCopyOnLongClick(transaction.inactiveText)
        } else {
            holder.itemView.clearLongClick()
        }

        holder.bind(transaction)
    }

    /**
     * Both checks always return false, so DiffUtil counts every old item as removed and every new
     * item as inserted. Each submitted page therefore rebinds all of its rows.
     */
    object TransactionDiffCallback : DiffUtil.ItemCallback<TransactionListItem>() {

        override fun areItemsTheSame(
            oldItem: TransactionListItem,
            newItem: TransactionListItem,
        ): Boolean = false

        override fun areContentsTheSame(
            oldItem: TransactionListItem,
            newItem: TransactionListItem,
        ): Boolean = false
    }
}

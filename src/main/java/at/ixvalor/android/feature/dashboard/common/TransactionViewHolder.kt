/*
 * Fills one summary row layout from a TransactionListItem. The item already holds the formatted
 * text, colours and visibilities, so bind only copies values onto views.
 */
package at.ixvalor.android.feature.dashboard.common

import androidx.recyclerview.widget.RecyclerView
import app.dashboard.binding.ItemSummaryBinding
import at.ixvalor.android.core.common.format.setTextViewText

class TransactionViewHolder(private val binding: ItemSummaryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TransactionListItem) {
        // The description comes from the adapter position, so a row at position 3 reads "index_3",
        // and the same view gets a new value when it is rebound elsewhere.
        binding.root.contentDescription = "index_$bindingAdapterPosition"

        binding.amountText.setTextViewText(item.amountFormatted)
        // The colour is resolved against the row's context each time the row is bound.
        binding.amountText.setTextColor(item.amountColor.getColor(itemView.context))

        binding.statusText.setTextViewText(item.amount2Formatted)
        binding.statusText.setTextColor(item.amount2Color.getColor(itemView.context))
        // Visibility is set on every bind, which keeps a recycled row from showing a field that
        // was hidden for its current item.
        binding.statusText.visibility = item.amount2Visibility

        binding.dateText.text = item.date
        binding.detailText.text = item.time
        binding.titleText.setTextViewText(item.description)
        binding.subtitleText.setTextViewText(item.inactiveText)
        binding.subtitleText.visibility = item.inactiveTextVisibility

        binding.icon.setImageResource(item.icon)
        binding.icon.visibility = item.iconVisibility
    }
}

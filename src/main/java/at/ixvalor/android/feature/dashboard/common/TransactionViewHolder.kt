package at.ixvalor.android.feature.dashboard.common

import androidx.recyclerview.widget.RecyclerView
import app.dashboard.binding.ItemSummaryBinding
import at.ixvalor.android.core.common.format.setTextViewText

class TransactionViewHolder(private val binding: ItemSummaryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Every text, colour and visibility is set on each bind, so a recycled row carries nothing
     * over from its previous item.
     */
    fun bind(item: TransactionListItem) {
        // Gives each row a position-based label, e.g. "index_3" for the fourth row.
        binding.root.contentDescription = "index_$bindingAdapterPosition"

        binding.tvAmount.setTextViewText(item.amountFormatted)
        binding.tvAmount.setTextColor(item.amountColor.getColor(itemView.context))

        binding.tvAmount2.setTextViewText(item.amount2Formatted)
        binding.tvAmount2.setTextColor(item.amount2Color.getColor(itemView.context))
        binding.tvAmount2.visibility = item.amount2Visibility

        binding.dateText.text = item.date
        binding.detailText.text = item.time
        binding.tvDescription.setTextViewText(item.description)
        binding.tvIsInactive.setTextViewText(item.inactiveText)
        binding.tvIsInactive.visibility = item.inactiveTextVisibility

        binding.icon.setImageResource(item.icon)
        binding.icon.visibility = item.iconVisibility
    }
}

/*
 * Holds the current result list and a click callback, both replaced from outside. setItems swaps
 * the list and redraws every row, since no diff is computed. Each bound row shows the item's name,
 * its icon only when one is set, and the end mark only for selected items.
 */
package at.ixvalor.android.feature.pinshop.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import viewbinding.pinshop.ItemBinding

/**
 * The search result rows: name, optional icon at the start, a mark at the end for the selected items.
 */
class ItemsAdapter : RecyclerView.Adapter<ItemsAdapter.ItemViewHolder>() {

    private var items: List<ItemUiModel> = emptyList()

    private var onItemClick: (ItemUiModel) -> Unit = {}

    fun setItems(items: List<ItemUiModel>) {
        this.items = items
        // Every row is rebound here, even the ones that did not change, because the adapter does
        // not know which items did.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (ItemUiModel) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            text.text = item.name
            // Visibility is set on every bind, not just when an icon exists. Recycled rows keep
            // the views of the item they showed before, so without this a row with no icon would
            // show the previous item's icon.
            imageStart.isVisible = item.icon != null
            item.icon?.let { imageStart.setImageResource(it) }
            imageEnd.isVisible = item.isSelected
            // The lambda reads the onItemClick field at click time, so a listener set later also
            // applies to rows that are already bound.
            root.setOnClickListener { onItemClick(item) }
        }
    }

    class ItemViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows a list of selectable text rows in a RecyclerView and marks the rows whose id is in a set
 * that the adapter keeps. The list arrives through ListAdapter diffing, and selectIds adds ids to
 * the set and refreshes the rows that show them. Each bind reads the set to pick the background
 * colour and whether the icon shows. Row clicks go straight to the listener given to the
 * constructor, which leaves the set unchanged.
 */
package at.ixvalor.android.core.ui.stringpicker

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.core.common.extensions.setVisibleOrGone
import at.ixvalor.android.core.common.format.setTextViewText
import app.binding2.ItemBinding
import theme.getThemeColor

class SelectorAdapter(
    onItemClickListener: (SelectorItemUiModel) -> Unit
) : ListAdapter<SelectorItemUiModel, SelectorAdapter.SelectorViewHolder>(SelectorItemDiffCallback()) {

    private val onItemClick: (SelectorItemUiModel) -> Unit = onItemClickListener
    /**
     * Ids marked as selected. Nothing in this class removes them, so the selection only grows.
     */
    private val selectedIds = mutableSetOf<Int>()

    override fun onBindViewHolder(holder: SelectorViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, selectedIds)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectorViewHolder(binding, onItemClick)
    }

    fun selectIds(idList: List<Int>) {
        idList.forEach { id ->
            selectedIds.add(id)
            // An id that is not in the current list stays in the set without a refresh. It shows
            // as selected once a list containing it is bound.
            val position = currentList.indexOfFirst { it.id == id }
            if (position >= 0) notifyItemChanged(position)
        }
    }

    class SelectorViewHolder(
        private val binding: ItemBinding,
        private val onItemClickListener: (SelectorItemUiModel) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(itemUiModel: SelectorItemUiModel, selectedIndexes: Set<Int>) {
            val isSelected = selectedIndexes.contains(itemUiModel.id)
            // A selected row takes the theme's colorBackground, and any other row is plain white.
            binding.root.setBackgroundColor(if (isSelected) binding.root.getThemeColor(android.R.attr.colorBackground) else Color.WHITE)

            binding.labelText.setTextViewText(itemUiModel.title)
            binding.iconImage.setVisibleOrGone(isSelected)

            // Set on every bind so that a recycled row reports the item it now shows, not the one
            // it held before.
            binding.root.setOnClickListener {
                onItemClickListener.invoke(itemUiModel)
            }
        }
    }
}

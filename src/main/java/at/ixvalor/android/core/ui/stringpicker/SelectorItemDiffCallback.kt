package at.ixvalor.android.core.ui.stringpicker

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when their ids match; their contents are the same when the titles match too.
 */
class SelectorItemDiffCallback : DiffUtil.ItemCallback<SelectorItemUiModel>() {
    override fun areItemsTheSame(oldItem: SelectorItemUiModel, newItem: SelectorItemUiModel): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SelectorItemUiModel, newItem: SelectorItemUiModel): Boolean =
        oldItem.id == newItem.id && oldItem.title == newItem.title
}

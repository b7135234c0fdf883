package at.ixvalor.android.content.ui.fragment

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares [InfoOption]s for [InfoOptionAdapter]: the same item has the same id.
 */
class InfoOptionDiffCallback : DiffUtil.ItemCallback<InfoOption>() {

    override fun areItemsTheSame(oldItem: InfoOption, newItem: InfoOption): Boolean =
        oldItem.itemId == newItem.itemId

    override fun areContentsTheSame(oldItem: InfoOption, newItem: InfoOption): Boolean =
        oldItem == newItem
}

/*
 * Shows a flat list that mixes group header rows and checkbox rows, each row view built in code
 * rather than inflated from a layout. The item's type picks the row kind, and onBindViewHolder
 * casts the holder to match it. Tapping a checkbox writes its new checked state into a copy of the
 * current list and submits that copy; the selection callback runs once the new list is committed.
 * Row identity for diffing is the vulnerability id, so a toggle rebinds the same row instead of
 * replacing it.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.core.common.format.setTextViewText
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * Group headers and selectable vulnerabilities. A checkbox change replaces the item in the list and then
 * calls [onSelectionChanged].
 */
class VulnerabilitiesAdapter :
    ListAdapter<VulnerabilityItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Defaults to doing nothing; runs after each submitted toggle, when currentList already holds
     * the new state.
     */
    var onSelectionChanged: () -> Unit = {}

    class HeaderViewHolder(val view: TextView) : RecyclerView.ViewHolder(view)

    class VulnerabilityViewHolder(val view: MaterialCheckBox) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is VulnerabilityItem.GroupHeaderItem) TYPE_HEADER else TYPE_VULNERABILITY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        if (viewType == TYPE_HEADER) {
            return HeaderViewHolder(TextView(parent.context).apply { this.layoutParams = layoutParams })
        }
        val holder = VulnerabilityViewHolder(MaterialCheckBox(parent.context).apply { this.layoutParams = layoutParams })
        // Attached once per holder and reads bindingAdapterPosition at click time, so it acts on
        // whichever item the holder shows then. A checkbox flips isChecked before its click
        // listener runs, so isChecked here is the new state.
        holder.view.setOnClickListener {
            val position = holder.bindingAdapterPosition
            val item = getItem(position) as? VulnerabilityItem.VulnerabilityItem ?: return@setOnClickListener
            // currentList is read-only, so a mutable copy is edited and submitted; tapping the row
            // at index 3 replaces only index 3 with a copy whose isSelected matches the box.
            val list = currentList.toMutableList()
            list[position] = item.copy(isSelected = holder.view.isChecked)
            submitList(list) { onSelectionChanged() }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder casts hold because getItemViewType sends GroupHeaderItem to TYPE_HEADER and
        // every other item to TYPE_VULNERABILITY.
        when (val item = getItem(position)) {
            is VulnerabilityItem.GroupHeaderItem -> (holder as HeaderViewHolder).view.setTextViewText(item.domainGroupMapper)
            is VulnerabilityItem.VulnerabilityItem -> (holder as VulnerabilityViewHolder).view.apply {
                setTextViewText(item.title)
                isChecked = item.isSelected
            }
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_VULNERABILITY = 1

        val DIFF = object : DiffUtil.ItemCallback<VulnerabilityItem>() {
            // Vulnerability rows match by id even when isSelected differs, so areContentsTheSame
            // then reports a change and the row is rebound in place; any other pairing matches
            // only on full equality.
            override fun areItemsTheSame(oldItem: VulnerabilityItem, newItem: VulnerabilityItem): Boolean =
                if (oldItem is VulnerabilityItem.VulnerabilityItem && newItem is VulnerabilityItem.VulnerabilityItem) {
                    oldItem.id == newItem.id
                } else {
                    oldItem == newItem
                }

            override fun areContentsTheSame(oldItem: VulnerabilityItem, newItem: VulnerabilityItem): Boolean =
                oldItem == newItem
        }
    }
}

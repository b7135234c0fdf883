/*
 * Renders the frequency options as a single-choice list of CheckableIconView rows. The adapter
 * keeps the checked row in its own selectedPosition rather than in the items. A checkbox change
 * records the new position, rebinds the previously selected row so it shows unchecked, and then
 * calls the registered callback. The view layer reads selectedPosition on Next to pick the item
 * out of currentList.
 */
package at.ixvalor.android.feature.iban.recommendplan.choosefrequency

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.core.common.format.setTextViewText
import app.res.ids.CheckableIconView

class ChooseSpendingFrequencyAdapter :
    ListAdapter<ChooseFrequencyViewModel.SpendingFrequencyUiModel, ChooseSpendingFrequencyAdapter.SpendingFrequencyViewHolder>(
        SpendingFrequencyDiffCallback
    ) {

    /**
     * If this is never set, checks still update the selection but notify no one.
     */
    private var onItemChecked: (() -> Unit)? = null

    fun setOnItemChecked(onItemChecked: () -> Unit) {
        this.onItemChecked = onItemChecked
    }

    /**
     * This stays null until a row is checked, and only this adapter can change it.
     */
    var selectedPosition: Int? = null
        private set

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SpendingFrequencyViewHolder {
        val spendingFrequencyView = CheckableIconView(parent.context)
        spendingFrequencyView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val viewHolder = SpendingFrequencyViewHolder(spendingFrequencyView)

        // The listener is attached once per holder. It reads bindingAdapterPosition when the event
        // fires, so it follows whatever item the holder is bound to at that time.
        viewHolder.view.binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            onItemCheckedChanged(viewHolder, isChecked)
        }

        return viewHolder
    }

    private fun onItemCheckedChanged(
        viewHolder: SpendingFrequencyViewHolder,
        isChecked: Boolean
    ) {
        // Unchecks and re-checks of the already selected row leave the selection alone, but the
        // callback below still fires for them. For example, with row 1 selected, checking row 3
        // sets selectedPosition to 3 and rebinds row 1.
        if (isChecked && viewHolder.bindingAdapterPosition != selectedPosition) {
            val previousSelectedPosition = selectedPosition
            selectedPosition = viewHolder.bindingAdapterPosition
            previousSelectedPosition?.let {
                notifyItemChanged(it)
            }
        }
        onItemChecked?.invoke()
    }

    override fun onBindViewHolder(holder: SpendingFrequencyViewHolder, position: Int) {
        val item = getItem(position)
        holder.view.binding.tvTitle.setTextViewText(item.option)
        holder.view.setIcon(item.iconId)
        // The checked state comes only from selectedPosition, so a recycled view does not carry
        // over an earlier row's check.
        holder.view.setChecked(position == selectedPosition)
    }

    class SpendingFrequencyViewHolder(val view: CheckableIconView) : RecyclerView.ViewHolder(view)

    object SpendingFrequencyDiffCallback :
        DiffUtil.ItemCallback<ChooseFrequencyViewModel.SpendingFrequencyUiModel>() {
        override fun areItemsTheSame(
            oldItem: ChooseFrequencyViewModel.SpendingFrequencyUiModel,
            newItem: ChooseFrequencyViewModel.SpendingFrequencyUiModel
        ): Boolean {
            // Both checks return false, so every submitList treats each row as removed and
            // re-inserted, and all rows are bound again.
            return false
        }

        override fun areContentsTheSame(
            oldItem: ChooseFrequencyViewModel.SpendingFrequencyUiModel,
            newItem: ChooseFrequencyViewModel.SpendingFrequencyUiModel
        ): Boolean {
            return false
        }
    }
}

/*
 * Shows payment options as checkable rows, writes each checkbox toggle straight into the bound
 * item's checked flag, and then calls the single registered state-change callback. The items are
 * the same objects the caller submitted, so a toggle is visible to any other holder of that list,
 * and the callback lets the caller re-read currentList. The diff callback makes every submitted
 * list replace all rows instead of matching them.
 */
package at.ixvalor.android.feature.iban.recommendplan.choosepayment

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.feature.iban.recommendplan.choosepayment.ChoosePaymentViewModel.PaymentOptionUiModel
import app.res.ids.CheckableIconView

class ChoosePreferredPaymentAdapter :
        ListAdapter<PaymentOptionUiModel, ChoosePreferredPaymentAdapter.PaymentOptionViewHolder>(
        PaymentOptionDiffCallback
) {

    class PaymentOptionViewHolder(val view: CheckableIconView) :
            RecyclerView.ViewHolder(view)

    private var onStateChanged: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionViewHolder {
        // Set up the content view.
        val context = parent.context
        val binding = CheckableIconView(context)

        binding.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // The listener is attached once per holder and looks up the item from the holder's current
        // adapter position when the box is toggled. A recycled holder therefore updates the item
        // it now shows, and a holder with no position ignores the event.
        return PaymentOptionViewHolder(binding).also { holder ->
            holder.view.binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                // Update the checked state in the model, so it is preserved across re-binds.
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
                val item = getItem(position)
                item.checked = isChecked
                // Inform the listener about the change.
                onStateChanged?.invoke()
            }
        }
    }

    override fun onBindViewHolder(holder: PaymentOptionViewHolder, position: Int) {
        val paymentOption = getItem(position)

        holder.view.run {
            binding.tvTitle.setTextViewText(paymentOption.option)
            setIcon(paymentOption.iconId)
            // Restores the checkbox from the model, so a recycled row does not keep the previous
            // item's state.
            setChecked(paymentOption.checked)
        }
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    fun setOnStateChanged(onStateChanged: (() -> Unit)) {
        this.onStateChanged = onStateChanged
    }

    object PaymentOptionDiffCallback : DiffUtil.ItemCallback<PaymentOptionUiModel>() {
        override fun areItemsTheSame(
                oldItem: PaymentOptionUiModel,
                newItem: PaymentOptionUiModel
        ): Boolean {
            // Items are never treated as the same.
            return false
        }

        override fun areContentsTheSame(
                oldItem: PaymentOptionUiModel,
                newItem: PaymentOptionUiModel
        ): Boolean {
            // The checked state is mutable, so contents are never treated as unchanged.
            return false
        }
    }
}

/*
 * RecyclerView adapter that shows delivery options as single-choice radio rows and passes the
 * chosen option to a listener. Tapping a row checks its radio button. The checked-change callback
 * then records that row, rebinds the previously selected row so it unchecks, and notifies the
 * listener. Binding checks the button only on the selected row and guards that assignment so the
 * callback ignores it.
 */
package at.ixvalor.android.feature.iban.deliveryoptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.feature.iban.CardDeliveryOption
import at.ixvalor.android.feature.iban.IbanIds
import at.ixvalor.android.feature.iban.IbanLayouts

internal class DeliveryOptionsAdapter(
    private var items: List<CardDeliveryOption>,
    private var listener: OnOptionSelectedListener?
) : RecyclerView.Adapter<DeliveryOptionsAdapter.DeliveryOptionViewHolder>() {

    /**
     * Adapter position of the checked row, or null until the first selection. setItems does not
     * reset it.
     */
    private var selectedPosition: Int? = null

    /**
     * True only while onBindViewHolder sets the radio button, so onCheckedChanged can tell a
     * bind-time check from a user's check.
     */
    private var isBinding = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryOptionViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(IbanLayouts.itemDeliveryOption, parent, false)
        val holder = DeliveryOptionViewHolder(view)

        // The listeners are attached once per holder, not on each bind, and they read the holder's
        // current position when they fire.
        holder.container.setDebouncedClickListener {
            onItemClick(holder, it)
        }

        holder.radioButton.setOnCheckedChangeListener { button, isChecked ->
            onCheckedChanged(holder, button, isChecked)
        }

        return holder
    }

    override fun onBindViewHolder(holder: DeliveryOptionViewHolder, position: Int) {
        holder.titleView.setTextViewText(items[position].toTitleResource())
        holder.dateView.setTextViewText(items[position].toDateRangeResource())
        isBinding = true
        holder.radioButton.isChecked = position == selectedPosition
        isBinding = false
        holder.priceView.setTextViewText(items[position].toPriceResource())
    }

    override fun getItemCount() = items.size

    internal fun setItems(items: List<CardDeliveryOption>) {
        this.items = items
        notifyDataSetChanged()
    }

    private fun onItemClick(holder: DeliveryOptionViewHolder, view: View) {
        // Checking a button that is already checked fires no change, so tapping the selected row
        // again does not notify the listener.
        holder.radioButton.isChecked = true
    }

    private fun onCheckedChanged(
        holder: DeliveryOptionViewHolder,
        button: CompoundButton,
        isChecked: Boolean
    ) {
        if (isChecked && !isBinding) {
            // Rebind the previously selected row so its radio button gets unchecked
            selectedPosition.let {
                // Inside let, it still holds the old position. For example, moving from row 0 to
                // row 2 stores 2 and rebinds row 0, so its button becomes unchecked.
                selectedPosition = holder.bindingAdapterPosition
                if (it != null) notifyItemChanged(it)
            }

            listener?.onOptionSelected(items[holder.bindingAdapterPosition])
        }
    }

    internal fun getSelectedPosition(): Int? {
        return selectedPosition
    }

    internal fun interface OnOptionSelectedListener {
        fun onOptionSelected(option: CardDeliveryOption)
    }

    internal class DeliveryOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dateView: TextView = itemView.findViewById<TextView>(IbanIds.deliveryOptionDate)!!
        val titleView: TextView = itemView.findViewById<TextView>(IbanIds.deliveryOptionTitle)!!
        val priceView: TextView = itemView.findViewById<TextView>(IbanIds.deliveryOptionPrice)!!
        val radioButton: RadioButton = itemView.findViewById<RadioButton>(IbanIds.deliveryOptionRadioButton)!!
        val container: ConstraintLayout = itemView.findViewById<ConstraintLayout>(IbanIds.deliveryOptionContainer)!!
    }
}

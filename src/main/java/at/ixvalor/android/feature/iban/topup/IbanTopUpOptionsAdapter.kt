/*
 * Shows a fixed list of IbanTopUpOption entries as cards in a RecyclerView and reports taps
 * through OnItemClickListener. The adapter inflates one CardItemBinding per holder and hands the
 * same listener to every holder. bind then fills a card from one option, hides the logo or title
 * when the option has none, and attaches a debounced click that passes that option back.
 */
package at.ixvalor.android.feature.iban.topup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.format.setTextViewText
import at.ixvalor.android.feature.iban.topup.IbanTopUpViewModel.IbanTopUpOption
import app.iban.binding.CardItemBinding

internal class IbanTopUpOptionsAdapter(
    private var items: List<IbanTopUpOption>,
    private var listener: OnItemClickListener,
) : RecyclerView.Adapter<IbanTopUpOptionsAdapter.IbanTopUpOptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IbanTopUpOptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        val binding = CardItemBinding.inflate(inflater, parent, false)
        return IbanTopUpOptionViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: IbanTopUpOptionViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    interface OnItemClickListener {
        fun onItemClick(item: IbanTopUpOption)
    }

    class IbanTopUpOptionViewHolder(
        private val binding: CardItemBinding,
        private val listener: OnItemClickListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(topUpOption: IbanTopUpOption) {
            binding.root.id = topUpOption.itemId

            // Both branches set visibility explicitly. Without that, a recycled holder would keep
            // the logo or title visibility left over from the option it showed before.
            val logoResource = topUpOption.logo
            if (logoResource != null) {
                binding.ivLogo.show()
                binding.ivLogo.setImageResource(logoResource)
            } else binding.ivLogo.hide()

            val title = topUpOption.title
            if (title != null) {
                binding.tvTopUpOptionName.show()
                binding.tvTopUpOptionName.setTextViewText(title)
            } else binding.tvTopUpOptionName.hide()

            binding.tvFee.setTextViewText(topUpOption.feeTextResource)
            binding.tvTopUpOptionDescription.setTextViewText(topUpOption.descriptionTextResource)

            // The listener is attached again on every bind, so the lambda captures the option
            // currently bound to this holder and not an earlier one.
            binding.cvTopUpOption.setDebouncedClickListener {
                listener.onItemClick(topUpOption)
            }
        }
    }
}

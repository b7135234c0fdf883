/*
 * Shows a list of SepaRecipient rows, each with the name and a formatted IBAN, and reports taps to
 * a RecipientSelectedListener. The rows come from a private ArrayList that only setRecipients
 * replaces. onBindViewHolder reads that list by position and sets a new debounced click listener
 * on every bind, so a recycled row reports the recipient it was bound to last.
 */
package at.ixvalor.android.feature.iban.moneytransfer.start

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.feature.iban.IbanLayouts
import at.ixvalor.android.feature.iban.moneytransfer.model.SepaRecipient

internal class SepaRecipientAdapter(private val onRecipientSelectedListener: RecipientSelectedListener) : RecyclerView.Adapter<SepaRecipientViewHolder>() {
    private val recipients = ArrayList<SepaRecipient>()

    override fun onBindViewHolder(holder: SepaRecipientViewHolder, position: Int) {
        val recipient = recipients[position]

        with(holder.binding.content.binding) {
            secondText.text = recipient.name
            secondText.show()
            // The IBAN is passed through formatTextResource with the row's context instead of
            // being set as raw text.
            firstText.text = TextResource.IbanTextResource(recipient.iban).formatTextResource(
                holder.itemView.context
            )
            firstText.show()
        }

        holder.binding.getRoot().setDebouncedClickListener { onRecipientClick(recipient, it) }
    }

    override fun getItemCount(): Int {
        return recipients.size
    }

    private fun onRecipientClick(recipient: SepaRecipient, view: View?) {
        onRecipientSelectedListener.onRecipientSelected(recipient)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SepaRecipientViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val root = inflater.inflate(IbanLayouts.SEPA_RECIPIENT_ITEM, parent, false)
        return SepaRecipientViewHolder(root)
    }

    /**
     * Copies the elements of newItems into the adapter's own list, then redraws every row; an
     * empty list clears it.
     */
    fun setRecipients(newItems: List<SepaRecipient>) {
        recipients.clear()
        recipients.addAll(newItems)
        notifyDataSetChanged()
    }
}

/*
 * Builds and updates the recipient-selection screen on an EmptyStateBinding. setupRecipientList
 * installs the vertical list, its divider and a SepaRecipientAdapter once, and render then sets
 * visibility from each ViewData. render casts the list's adapter to SepaRecipientAdapter, so
 * setupRecipientList must run before the first render. While loading, only the loading group
 * shows; otherwise the recipients card or the empty card shows, and the details-loading flag swaps
 * the list for a progress bar.
 */
package at.ixvalor.android.feature.iban.moneytransfer.start

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.iban.binding.EmptyStateBinding
import app.ui.decor.ListDividerDecoration
import theme.resolveAttr

import at.ixvalor.android.core.common.extensions.hide
import at.ixvalor.android.core.common.extensions.invisible
import at.ixvalor.android.core.common.extensions.setDebouncedClickListener
import at.ixvalor.android.core.common.extensions.show
import at.ixvalor.android.core.common.util.applyPaddingInsets
import at.ixvalor.android.feature.iban.moneytransfer.model.SepaRecipient

internal fun EmptyStateBinding.setupRecipientList(onNewRecipientClicked: () -> Unit, onRecipientSelected: (SepaRecipient) -> Unit) {
    // Only the header's top inset is applied; left, right and bottom padding stay as laid out.
    header.root.applyPaddingInsets(left = false, top = true, right = false, bottom = false)

    rvRecipients.layoutManager = LinearLayoutManager(root.getContext(), RecyclerView.VERTICAL, false)
    // Resolves the theme's listDivider attribute to a drawable resource id, so the divider follows
    // the current theme.
    val listDivider = rvRecipients.context.resolveAttr(android.R.attr.listDivider)
    val drawable = ContextCompat.getDrawable(rvRecipients.context, listDivider)
    rvRecipients.addItemDecoration(ListDividerDecoration(drawable, 0, false, false))
    rvRecipients.adapter = SepaRecipientAdapter(
        object : RecipientSelectedListener {
            override fun onRecipientSelected(recipient: SepaRecipient) {
                onRecipientSelected.invoke(recipient)
            }
        })

    btnNewRecipient.setDebouncedClickListener { view -> onNewRecipientClicked() }
}

public fun EmptyStateBinding.render(viewData: MoneyTransferStartViewModel.ViewData) {
    if (viewData.loading) {
        groupContent.hide()
        groupLoading.show()
    }
    else {
        groupContent.show()
        groupLoading.hide()

        val hasRecipients = viewData.recipients.isNotEmpty()
        if (hasRecipients) {
            (rvRecipients.adapter as SepaRecipientAdapter)
                .setRecipients(viewData.recipients)
            cvRecipients.show()
            cvEmpty.hide()
        }
        else {
            cvRecipients.hide()
            cvEmpty.show()
        }

        val recipientDetailsLoading = viewData.recipientDetailsLoading
        if (recipientDetailsLoading) {
            pbRecipientsLoading.show()
            // The list uses invisible here rather than the hide used by the other toggles in
            // render.
            rvRecipients.invisible()
        }
        else {
            pbRecipientsLoading.hide()
            rvRecipients.show()
        }
    }
}

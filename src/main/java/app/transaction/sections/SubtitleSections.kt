/*
 * Builds detail sections for payment-type transactions that show both a description and a
 * subtitle. The output has four sections in order: a header card with the description, a separate
 * card with the subtitle, a reference section with the payment type label, and a timestamp
 * section.
 */
package app.transaction.sections

import at.ixvalor.android.R
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.dashboard.ResourceIds
import at.ixvalor.android.feature.dashboard.iban.IbanTransaction
import transactiondetails.DetailCardsSection
import transactiondetails.DetailCardsViewSection
import transactiondetails.SimpleTransactionDetailsItem

/**
 * Stateless holder; nothing is shared between calls.
 */
internal object SubtitleSections {
    /**
     * The description and the subtitle sit in separate DetailCardsViewSection cards, so they
     * appear as two cards, not one. A null description or subtitle shows its row with an empty
     * text rather than removing it.
     */
    fun sectionsFor(transaction: IbanTransaction): Array<DetailCardsSection> = arrayOf(
        DetailCardsViewSection(
            TransactionHeader(transaction),
            SimpleTransactionDetailsItem(
                id = ResourceIds.descriptionItem,
                title = TextResource.IdTextResource(R.string.str_iban_transaction_description_label),
                subtitle = TextResource.SimpleTextResource(
                    text = transaction.description.orEmpty()
                )
            )
        ),
        DetailCardsViewSection(
            SimpleTransactionDetailsItem(
                id = ResourceIds.subtitleItem,
                title = TextResource.IdTextResource(R.string.str_iban_transaction_subtitle_label),
                subtitle = TextResource.SimpleTextResource(
                    text = transaction.subtitle.orEmpty()
                )
            )
        ),
        ReferenceSection(
            transactionId = transaction.id,
            typeLabel = R.string.str_iban_transaction_payment_type_label
        ),
        TimestampSection(transaction = transaction)
    )
}

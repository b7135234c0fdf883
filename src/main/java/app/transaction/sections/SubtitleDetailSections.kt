/*
 * Builds detail sections for transactions whose detail row shows the subtitle field. The output is
 * a header card with that subtitle row, a reference section with the subtitle-details type label,
 * and a timestamp section.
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
 * Stateless; each call builds new sections from the given transaction.
 */
internal object SubtitleDetailSections {
    /**
     * A null subtitle still shows its row, with an empty text. The id and type rows in
     * ReferenceSection follow that class's own null rules, and since the type label here is always
     * set, that row always shows.
     */
    fun sectionsFor(transaction: IbanTransaction): Array<DetailCardsSection> = arrayOf(
        DetailCardsViewSection(
            TransactionHeader(transaction),
            SimpleTransactionDetailsItem(
                id = ResourceIds.subtitleDetailsItem,
                title = TextResource.IdTextResource(R.string.str_iban_transaction_subtitle_details_label),
                subtitle = TextResource.SimpleTextResource(
                    text = transaction.subtitle.orEmpty()
                )
            )
        ),
        ReferenceSection(
            transactionId = transaction.id,
            typeLabel = R.string.str_iban_transaction_subtitle_details_type_label
        ),
        TimestampSection(transaction = transaction)
    )
}

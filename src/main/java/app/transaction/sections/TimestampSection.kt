/*
 * Builds the single date row shared by all the transaction layouts. It picks the row label from
 * the transaction's direction and formats the transaction timestamp as a date and time.
 */
package app.transaction.sections

import at.ixvalor.android.R
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.dashboard.ResourceIds
import at.ixvalor.android.feature.dashboard.iban.IbanTransaction
import transactiondetails.DetailCardsSection
import transactiondetails.SimpleTransactionDetailsItem
import transactiondetails.TransactionDetailsItem
import java.util.Date

/**
 * Section with one item whose label and value are fixed when the section is constructed.
 */
internal class TimestampSection(
    transaction: IbanTransaction
) : DetailCardsSection {
    /**
     * A debit gets the executed-at label, and anything else gets the booked-at label. The
     * timestamp is passed to java.util.Date(long), which reads it as milliseconds since the epoch.
     */
    override val items: List<TransactionDetailsItem> = listOf(
        SimpleTransactionDetailsItem(
            id = ResourceIds.timestampItem,
            title = TextResource.IdTextResource(
                id = R.string.str_iban_transaction_executed_at_label.takeIf { transaction.debit }
                    ?: R.string.str_iban_transaction_booked_at_label
            ),
            subtitle = TextResource.DateTimeTextResource(
                date = Date(transaction.timestamp)
            )
        )
    )
}

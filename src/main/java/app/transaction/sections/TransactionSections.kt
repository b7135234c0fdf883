/*
 * Builds detail sections for transactions that carry a recipient, choosing the layout from the
 * debit flag. Both layouts have the same four sections: a header card with the description, a card
 * with one counterparty row filled from recipient, a reference section with the payment-details
 * type label, and a timestamp section. Only the counterparty row's id and label differ between the
 * two branches.
 */
package app.transaction.sections

import at.ixvalor.android.R
import at.ixvalor.android.feature.dashboard.ResourceIds
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.dashboard.iban.IbanTransaction
import transactiondetails.DetailCardsSection
import transactiondetails.DetailCardsViewSection
import transactiondetails.SimpleTransactionDetailsItem

/**
 * Stateless object; the public sectionsFor is the only entry point, and the two private builders
 * are reached only through it.
 */
internal object TransactionSections {
    /**
     * The branch is decided once per call from transaction.debit. TimestampSection reads the same
     * flag again on its own to choose its label.
     */
    fun sectionsFor(transaction: IbanTransaction): Array<DetailCardsSection> =
        if (transaction.debit) debitSections(transaction) else creditSections(transaction)

    /**
     * Credit branch: the counterparty row uses the originator id and label and shows the recipient
     * field. A null recipient or description leaves its row in place with an empty text.
     */
    private fun creditSections(transaction: IbanTransaction): Array<DetailCardsSection> = arrayOf(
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
                id = ResourceIds.originatorItem,
                title = TextResource.IdTextResource(R.string.str_iban_transaction_originator_label),
                subtitle = TextResource.SimpleTextResource(
                    text = transaction.recipient.orEmpty()
                )
            )
        ),
        ReferenceSection(
            transactionId = transaction.id,
            typeLabel = R.string.str_iban_transaction_payment_details_label
        ),
        TimestampSection(transaction = transaction)
    )

    /**
     * Debit branch: the same structure as the credit branch, except the counterparty row uses the
     * beneficiary id and label. The reference type label is the same payment-details label in both
     * branches.
     */
    private fun debitSections(transaction: IbanTransaction): Array<DetailCardsSection> = arrayOf(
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
                id = ResourceIds.beneficiaryItem,
                title = TextResource.IdTextResource(R.string.str_iban_transaction_beneficiary_label),
                subtitle = TextResource.SimpleTextResource(
                    text = transaction.recipient.orEmpty()
                )
            )
        ),
        ReferenceSection(
            transactionId = transaction.id,
            typeLabel = R.string.str_iban_transaction_payment_details_label
        ),
        TimestampSection(transaction = transaction)
    )
}

/*
 * Builds the minimal section set: a header-only card, a reference section with the generic type
 * label, and a timestamp section.
 */
package app.transaction.sections

import at.ixvalor.android.R
import at.ixvalor.android.feature.dashboard.iban.IbanTransaction
import transactiondetails.DetailCardsSection
import transactiondetails.DetailCardsViewSection

/**
 * Stateless holder for the minimal layout.
 */
internal object SimpleTransactionSections {

    /**
     * Unlike the other builders, the first card holds only the header, with no description row.
     */
    fun sectionsFor(transaction: IbanTransaction): Array<DetailCardsSection> = arrayOf(
        DetailCardsViewSection(
            TransactionHeader(transaction)
        ),
        ReferenceSection(
            transactionId = transaction.id,
            typeLabel = R.string.str_iban_transaction_generic_type_label
        ),
        TimestampSection(transaction = transaction)
    )
}

/*
 * Builds the detail-card sections for IBAN transfers, with one builder for debits and one for
 * credits. Both return the same four sections in the same order: a header card with the
 * description, a counterparty card with name, IBAN and optional BIC, a reference section, and a
 * timestamp section. They differ only in the counterparty label and the type label passed to
 * ReferenceSection. Missing description, name or IBAN values become empty strings rather than
 * hiding their rows. Only the BIC row can drop out.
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
 * Stateless holder; every call builds new section objects from the given transaction, so nothing
 * is cached between transactions.
 */
internal object IbanDetailSections {
    /**
     * Debit variant: the counterparty row is titled with the originator label, and the reference
     * section gets the debit type label. The BIC entry is passed to the card as null both when bic
     * is null and when it equals the literal "NOTPROVIDED". So a BIC of "NOTPROVIDED" shows no BIC
     * row, while any other string, even an empty one, shows a row.
     */
    fun getDebitDetailSections(transaction: IbanTransaction): Array<DetailCardsSection> =
        arrayOf(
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
                        text = transaction.name.orEmpty()
                    )
                ),
                SimpleTransactionDetailsItem(
                    id = ResourceIds.ibanItem,
                    title = TextResource.IdTextResource(R.string.str_iban_transaction_iban_label),
                    subtitle = TextResource.IbanTextResource(
                        iban = transaction.iban.orEmpty()
                    )
                ),
                // The BIC row is left out when no BIC was provided
                SimpleTransactionDetailsItem(
                    id = ResourceIds.bicItem,
                    title = TextResource.IdTextResource(R.string.str_iban_transaction_bic_label),
                    subtitle = TextResource.SimpleTextResource(
                        text = transaction.bic.orEmpty()
                    )
                ).takeIf { transaction.bic != null && transaction.bic != "NOTPROVIDED" }
            ),
            ReferenceSection(
                transactionId = transaction.id,
                typeLabel = R.string.str_iban_transaction_debit_details_type_label
            ),
            TimestampSection(transaction = transaction)
        )

    /**
     * Credit variant: the same layout and BIC rule as the debit builder, except the counterparty
     * row uses the beneficiary label and the reference section gets the credit type label. The
     * timestamp label is still picked inside TimestampSection from transaction.debit, not from
     * which builder was called.
     */
    fun getCreditDetailSections(transaction: IbanTransaction): Array<DetailCardsSection> =
        arrayOf(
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
                        text = transaction.name.orEmpty()
                    )
                ),
                SimpleTransactionDetailsItem(
                    id = ResourceIds.ibanItem,
                    title = TextResource.IdTextResource(R.string.str_iban_transaction_iban_label),
                    subtitle = TextResource.IbanTextResource(
                        iban = transaction.iban.orEmpty()
                    )
                ),
                // The BIC row is left out when no BIC was provided
                SimpleTransactionDetailsItem(
                    id = ResourceIds.bicItem,
                    title = TextResource.IdTextResource(R.string.str_iban_transaction_bic_label),
                    subtitle = TextResource.SimpleTextResource(
                        text = transaction.bic.orEmpty()
                    )
                ).takeIf { transaction.bic != null && transaction.bic != "NOTPROVIDED" }
            ),
            ReferenceSection(
                transactionId = transaction.id,
                typeLabel = R.string.str_iban_transaction_credit_details_type_label
            ),
            TimestampSection(transaction = transaction)
        )
}

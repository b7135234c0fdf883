/*
 * Builds the single amount row for an IBAN transaction's detail screen from the transaction's
 * original amount. The amount is signed by direction and formatted as a price in that amount's own
 * currency.
 */
package app.transaction.sections

import at.ixvalor.android.R
import at.ixvalor.android.core.common.extensions.toNegative
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.dashboard.ResourceIds
import at.ixvalor.android.feature.dashboard.iban.IbanTransaction
import transactiondetails.DetailCardsSection
import transactiondetails.SimpleTransactionDetailsItem
import transactiondetails.TransactionDetailsItem
import java.math.BigDecimal

/**
 * Detail section holding one amount item; its content is fixed when the section is built, from the
 * transaction passed to the constructor.
 */
internal class IbanAmountSection(
    transaction: IbanTransaction
) : DetailCardsSection {
    /**
     * With no original amount, the row falls back to BigDecimal.ZERO and an empty currency, so the
     * zero text built from the transaction's currency is what shows, for example "0 EUR".
     */
    override val items: List<TransactionDetailsItem> = listOf(
        SimpleTransactionDetailsItem(
            id = ResourceIds.amountItem,
            title = TextResource.IdTextResource(R.string.str_iban_transaction_amount_label),
            subtitle = TextResource.PriceTextResource(
                // Debits show the negated original amount, credits the original amount as is
                amount = (transaction.originalAmount?.amount?.toNegative()
                    .takeIf { transaction.debit } ?: transaction.originalAmount?.amount)
                    ?: BigDecimal.ZERO,
                currency = transaction.originalAmount?.currency.orEmpty(),
                options = TextResource.TextResourceFormatOptions(
                    zeroAmountString = "0 ${transaction.currency}",
                    false
                ),
                signed = true
            )
        )
    )
}

package app.transaction.sections

import at.ixvalor.android.core.common.extensions.toNegative
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.components.detailCards.DetailCardsViewItemState
import at.ixvalor.android.feature.dashboard.ResourceIds
import at.ixvalor.android.feature.dashboard.iban.IbanTransaction
import transactiondetails.AmountTransactionDetailsItem

/**
 * First row of the first card: the transaction's title over its signed amount (negative for a
 * debit, as the transaction list shows it).
 */
internal class TransactionHeader(transaction: IbanTransaction) : AmountTransactionDetailsItem {
    override val id: Int = ResourceIds.transactionHeader
    override val title: TextResource = TextResource.SimpleTextResource(transaction.title)
    override val subtitle: TextResource.PriceTextResource = TextResource.PriceTextResource(
        amount = if (transaction.debit) transaction.amount.toNegative() else transaction.amount.abs(),
        currency = transaction.currency,
        signed = true,
    )
    override val state: DetailCardsViewItemState? = null
}

package transactiondetails

import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.components.detailCards.DetailCardsViewItemState

/**
 * UI representation of transaction details with explicit amount formatting.
 *
 * @property subtitle subtitle to be displayed, usually amount formatted to current locale.
 * @property state optional description of a transaction state, usually displayed as a badge.
 */
interface AmountTransactionDetailsItem : TransactionDetailsItem {
    /**
     * Narrowed to PriceTextResource so the binder can read the numeric amount to pick the subtitle
     * color.
     */
    override val subtitle: TextResource.PriceTextResource
    /**
     * Null hides the status badge.
     */
    val state: DetailCardsViewItemState?
}

/*
 * Title/value row data with an optional badge; state defaults to null, which hides the badge.
 */
package transactiondetails

import androidx.annotation.IdRes
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.components.detailCards.DetailCardsViewItemState

data class StateTransactionDetailsItem(
    @IdRes override val id: Int,
    override val title: TextResource,
    override val subtitle: TextResource,
    val state: DetailCardsViewItemState? = null
) : TransactionDetailsItem

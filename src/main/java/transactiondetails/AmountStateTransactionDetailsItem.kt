/*
 * Amount row data with a price subtitle and an optional state badge; binding hides the badge when
 * state is null.
 */
package transactiondetails

import androidx.annotation.IdRes
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.ui.components.detailCards.DetailCardsViewItemState

data class AmountStateTransactionDetailsItem(
    @IdRes override val id: Int,
    override val title: TextResource,
    override val subtitle: TextResource.PriceTextResource,
    override val state: DetailCardsViewItemState?
) : AmountTransactionDetailsItem

/*
 * Plain title/value row data, bound to a linear layout with no badge.
 */
package transactiondetails

import androidx.annotation.IdRes
import at.ixvalor.android.core.common.format.TextResource

data class SimpleTransactionDetailsItem(
    @IdRes override val id: Int,
    override val title: TextResource,
    override val subtitle: TextResource
) : TransactionDetailsItem

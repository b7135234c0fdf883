package transactiondetails

import androidx.annotation.IdRes
import at.ixvalor.android.core.common.format.TextResource

/**
 * Basic UI representation of transaction details.
 *
 * Use specific implementations to define the data being displayed.
 */
interface TransactionDetailsItem {
    /**
     * This becomes the inflated row's view id, so it should be unique within one card container.
     */
    @get:IdRes
    val id: Int

    val title: TextResource

    val subtitle: TextResource
}

/*
 * Builds the reference section, which shows up to two rows: a transaction type label and the
 * transaction id.
 */
package app.transaction.sections

import at.ixvalor.android.R
import androidx.annotation.StringRes
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.dashboard.ResourceIds
import transactiondetails.DetailCardsSection
import transactiondetails.SimpleTransactionDetailsItem
import transactiondetails.TransactionDetailsItem

/**
 * Both parameters are optional. A null value hides the matching row instead of showing it empty.
 */
internal class ReferenceSection(
    @StringRes typeLabel: Int? = null,
    transactionId: String? = null
) : DetailCardsSection {
    /**
     * The list always has two entries, type first and id second, and either one may be null. For
     * the type row, the `?: 0` fallback only satisfies the non-null id parameter. When typeLabel
     * is null, that item is built and then discarded by takeIf, so the 0 never reaches the screen.
     */
    override val items: List<TransactionDetailsItem?> = listOf(
        SimpleTransactionDetailsItem(
            id = ResourceIds.transactionTypeItem,
            title = TextResource.IdTextResource(
                id = R.string.str_iban_transaction_type_label
            ),
            subtitle = TextResource.IdTextResource(
                id = typeLabel ?: 0
            )
        ).takeIf { typeLabel != null },
        SimpleTransactionDetailsItem(
            id = ResourceIds.transactionIdItem,
            title = TextResource.IdTextResource(
                id = R.string.str_iban_transaction_id_label
            ),
            subtitle = TextResource.SimpleTextResource(
                text = transactionId.orEmpty()
            )
        ).takeIf { transactionId != null }
    )
}

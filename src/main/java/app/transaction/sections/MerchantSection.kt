/*
 * Builds an optional merchant row that joins the merchant's name, city and country into one
 * comma-separated line.
 */
package app.transaction.sections

import at.ixvalor.android.R
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.dashboard.ResourceIds
import at.ixvalor.android.feature.dashboard.iban.MerchantInfo
import transactiondetails.DetailCardsSection
import transactiondetails.SimpleTransactionDetailsItem
import transactiondetails.TransactionDetailsItem

/**
 * The section only reads merchantInfo while it is being built; it keeps no reference to it.
 */
internal class MerchantSection(
    merchantInfo: MerchantInfo?
) : DetailCardsSection {
    /**
     * When merchantInfo is null, the list holds a single null item. Otherwise null parts are
     * skipped, so name "Cafe", city null, country "AT" gives "Cafe, AT". If all three parts are
     * null, the row shows an empty string.
     */
    override val items: List<TransactionDetailsItem?> = listOf(
        SimpleTransactionDetailsItem(
            id = ResourceIds.merchantItem,
            title = TextResource.IdTextResource(R.string.str_iban_transaction_merchant_label),
            subtitle = TextResource.SimpleTextResource(
                text = listOf(
                    merchantInfo?.name,
                    merchantInfo?.city,
                    merchantInfo?.country
                ).filterNotNull().joinToString(", ")
            )
        ).takeIf { merchantInfo != null }
    )
}

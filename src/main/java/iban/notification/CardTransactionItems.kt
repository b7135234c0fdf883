/*
 * Turns a card-transaction push payload Bundle into the list of detail-card sections shown on its
 * detail screen. buildItems reads string extras and uses TransactionFormatter for the signed
 * amount and the timestamp. It returns the amount, merchant, status, date and optional
 * original-amount sections in that order. Missing optional extras become null entries instead of
 * being dropped.
 */
package iban.notification

import android.os.Bundle
import app.resources2.ResourceIds
import at.ixvalor.android.core.common.format.TextResource.IdTextResource
import at.ixvalor.android.core.common.format.TextResource.SimpleTextResource
import at.ixvalor.android.core.ui.components.detailCards.DetailCardsViewItemState
import at.ixvalor.android.feature.iban.IbanIds
import transactiondetails.AmountStateTransactionDetailsItem
import transactiondetails.DetailCardsViewSection
import transactiondetails.SimpleTransactionDetailsItem

object CardTransactionItems {

    @JvmStatic
    fun buildItems(payload: Bundle) : List<DetailCardsViewSection?> {
        // Only these extras are read here. transactionAmount, transactionCurrency and
        // transactionTimestamp are read by TransactionFormatter, and its exceptions on missing or
        // malformed values are left to the caller.
        val operationId = payload.getString("transactionReference")
        val originalAmount = payload.getString("originalAmount")
        val transactionResult = payload.getString("transactionResult")
        val merchantName = payload.getString("merchantName")
        val merchantCity = payload.getString("merchantCity")
        val merchantCountry = payload.getString("merchantCountry")

        // The amount is passed with forceDebit true. The badge shows pending only when
        // transactionResult is exactly "PENDING"; any other value, null included, shows completed.
        val amountSection = DetailCardsViewSection(
            AmountStateTransactionDetailsItem(
                id = IbanIds.AMOUNT,
                title = IdTextResource(ResourceIds.AMOUNT_TITLE),
                subtitle = TransactionFormatter.amountResource(payload, true),
                state = when (transactionResult) {
                    "PENDING" -> DetailCardsViewItemState(IdTextResource(ResourceIds.PENDING_STATUS), DetailCardsViewItemState.Style.NEUTRAL)
                    else -> DetailCardsViewItemState(IdTextResource(ResourceIds.COMPLETED_STATUS), DetailCardsViewItemState.Style.NEUTRAL)
                }
            )
        )

        // Null parts are skipped before joining. For example, name "Cafe" with no city and country
        // "AT" gives "Cafe, AT", and with all three missing the subtitle is an empty string.
        val merchantSection = DetailCardsViewSection(
            SimpleTransactionDetailsItem(
                id = IbanIds.MERCHANT,
                title = IdTextResource(ResourceIds.MERCHANT_LOCATION),
                subtitle = SimpleTextResource(sequenceOf(merchantName, merchantCity, merchantCountry).filterNotNull().joinToString(separator = ", "))
            )
        )

        val cardOperationSection = DetailCardsViewSection(
            SimpleTransactionDetailsItem(
                id = IbanIds.STATUS,
                title = IdTextResource(ResourceIds.STATUS_TITLE),
                subtitle = IdTextResource(ResourceIds.CARD_STATUS_VALUE)
            ),
            operationId?.let {
                // Built only when transactionReference is present; otherwise null is passed as the
                // section's second item.
                SimpleTransactionDetailsItem(
                    id = IbanIds.REFERENCE,
                    title = IdTextResource(ResourceIds.REFERENCE_TITLE),
                    subtitle = SimpleTextResource(operationId ?: "")
                )
            }
        )

        val dateSection = DetailCardsViewSection(
            SimpleTransactionDetailsItem(
                id = IbanIds.TIMESTAMP,
                title = IdTextResource(ResourceIds.CARD_TIMESTAMP_TITLE),
                subtitle = TransactionFormatter.timestampResource(payload)
            )
        )

        // This section is always constructed but is returned only when originalAmount is present.
        val originalAmountSection = DetailCardsViewSection(
            SimpleTransactionDetailsItem(
                id = IbanIds.ORIGINAL_AMOUNT,
                title = IdTextResource(ResourceIds.ORIGINAL_AMOUNT_TITLE),
                subtitle = SimpleTextResource(originalAmount ?: "")
            )
        )

        return arrayListOf(
            amountSection,
            merchantSection,
            cardOperationSection,
            dateSection,
            originalAmount?.let {
                // Without originalAmount the fifth entry is null, so the returned list always has
                // five entries.
                originalAmountSection
            }
        )
    }
}

/*
 * Turns a credit-transaction push payload Bundle into four detail-card sections: amount with
 * description, account, status with reference, and date. Required extras are asserted with !!, so
 * a missing accountName or accountIban throws NullPointerException, which
 * TransactionFormatter.parseItems turns into a null result. Optional extras that are absent leave
 * null items inside a section.
 */
package iban.notification

import android.os.Bundle
import app.resources2.ResourceIds
import at.ixvalor.android.core.common.format.TextResource.IbanTextResource
import at.ixvalor.android.core.common.format.TextResource.IdTextResource
import at.ixvalor.android.core.common.format.TextResource.SimpleTextResource
import at.ixvalor.android.core.ui.components.detailCards.DetailCardsViewItemState
import at.ixvalor.android.feature.iban.IbanIds
import transactiondetails.AmountStateTransactionDetailsItem
import transactiondetails.DetailCardsViewSection
import transactiondetails.SimpleTransactionDetailsItem

object CreditTransactionItems {
    @JvmStatic
    fun buildItems(payload: Bundle) : List<DetailCardsViewSection?> {
        val accountName = payload.getString("accountName")!!
        val operationDescription = payload.getString("transactionDescription")
        val accountIban = payload.getString("accountIban")!!
        val accountBic = payload.getString("accountBic")
        val operationId = payload.getString("operationId")

        // The amount is not forced to debit, and the badge always shows the success status in the
        // SUCCESS style.
        val descriptionSection = DetailCardsViewSection(
            AmountStateTransactionDetailsItem(
                id = IbanIds.AMOUNT,
                title = IdTextResource(ResourceIds.CREDIT_AMOUNT_TITLE),
                subtitle = TransactionFormatter.amountResource(payload),
                state = DetailCardsViewItemState(IdTextResource(ResourceIds.CREDIT_STATUS_SUCCESS), DetailCardsViewItemState.Style.SUCCESS)
            ),
            operationDescription?.let {
                // Present only when transactionDescription is set; otherwise null takes this slot.
                SimpleTransactionDetailsItem(
                    id = IbanIds.DESCRIPTION,
                    title = IdTextResource(ResourceIds.DESCRIPTION_TITLE),
                    subtitle = SimpleTextResource(operationDescription ?: "")
                )
            }
        )

        val accountSection = DetailCardsViewSection(
            SimpleTransactionDetailsItem(
                id = IbanIds.ACCOUNT_NAME,
                title = IdTextResource(ResourceIds.ACCOUNT_NAME_TITLE),
                subtitle = SimpleTextResource(accountName)
            ),
            SimpleTransactionDetailsItem(
                id = IbanIds.IBAN,
                title = IdTextResource(ResourceIds.IBAN_TITLE),
                subtitle = IbanTextResource(accountIban)
            ),
            accountBic?.let{
                // A BIC of exactly "NOTPROVIDED" is treated like a missing one and the slot
                // becomes null. For example, "NOTPROVIDED" gives null while "ABCDATWW" gives a BIC
                // row.
                if (accountBic != "NOTPROVIDED")
                    SimpleTransactionDetailsItem(
                        id = IbanIds.BIC,
                        title = IdTextResource(ResourceIds.BIC_TITLE),
                        subtitle = SimpleTextResource(accountBic ?: "")
                    )
                else null
            }
        )

        val transactionSection = DetailCardsViewSection(
            SimpleTransactionDetailsItem(
                id = IbanIds.STATUS,
                title = IdTextResource(ResourceIds.STATUS_TITLE),
                subtitle = IdTextResource(ResourceIds.CREDIT_STATUS_VALUE)
            ),
            operationId?.let {
                // The reference row appears only when operationId is present. This key differs
                // from the card payload, which uses transactionReference.
                SimpleTransactionDetailsItem(
                    id = IbanIds.REFERENCE,
                    title = IdTextResource(ResourceIds.REFERENCE_TITLE),
                    subtitle = SimpleTextResource(operationId ?: "")
                )
            }
        )

        // The timestamp comes from transactionTimestamp, read as epoch milliseconds by
        // TransactionFormatter.
        val dateSection = DetailCardsViewSection(
            SimpleTransactionDetailsItem(
                id = IbanIds.TIMESTAMP,
                title = IdTextResource(ResourceIds.CREDIT_TIMESTAMP_TITLE),
                subtitle = TransactionFormatter.timestampResource(payload)
            )
        )

        // Unlike the card builder, no top-level entry here is null, so the list always holds these
        // four sections.
        return arrayListOf(descriptionSection, accountSection, transactionSection, dateSection)
    }
}

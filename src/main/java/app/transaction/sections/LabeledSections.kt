/*
 * Builds detail sections for deposit and withdrawal transactions, which share one layout and
 * differ only in two string resources. Both public entry points delegate to a single private
 * builder. It yields a header card with a method row, a reference section carrying a type label,
 * and a timestamp section.
 */
package app.transaction.sections

import at.ixvalor.android.R
import androidx.annotation.StringRes
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.feature.dashboard.ResourceIds
import at.ixvalor.android.feature.dashboard.iban.IbanTransaction
import transactiondetails.DetailCardsSection
import transactiondetails.DetailCardsViewSection
import transactiondetails.SimpleTransactionDetailsItem

/**
 * Stateless; each call creates fresh sections for the given transaction.
 */
internal object LabeledSections {
    /**
     * The method row shows a fixed string resource as its value, not transaction data. The type
     * label is always non-null here, so ReferenceSection always shows its type row.
     */
    private fun buildSections(
        transaction: IbanTransaction,
        @StringRes depositMethodLabel: Int,
        @StringRes transactionTypeLabel: Int
    ): Array<DetailCardsSection> = arrayOf(
        DetailCardsViewSection(
            TransactionHeader(transaction),
            SimpleTransactionDetailsItem(
                id = ResourceIds.depositMethodItem,
                title = TextResource.IdTextResource(R.string.str_iban_transaction_deposit_method_label),
                subtitle = TextResource.IdTextResource(depositMethodLabel)
            )
        ),
        ReferenceSection(
            transactionId = transaction.id,
            typeLabel = transactionTypeLabel
        ),
        TimestampSection(transaction = transaction)
    )

    /**
     * Deposit variant: passes the deposit method value and the deposit type label to the shared
     * builder.
     */
    fun getDepositSections(transaction: IbanTransaction): Array<DetailCardsSection> =
        buildSections(
            transaction = transaction,
            depositMethodLabel = R.string.str_iban_transaction_deposit_method_value,
            transactionTypeLabel = R.string.str_iban_transaction_deposit_type_label
        )

    /**
     * Withdrawal variant: the same layout as deposits, with the withdrawal method value and the
     * withdrawal type label.
     */
    fun getWithdrawalSections(transaction: IbanTransaction): Array<DetailCardsSection> =
        buildSections(
            transaction = transaction,
            depositMethodLabel = R.string.str_iban_transaction_withdrawal_method_value,
            transactionTypeLabel = R.string.str_iban_transaction_withdrawal_type_label
        )
}

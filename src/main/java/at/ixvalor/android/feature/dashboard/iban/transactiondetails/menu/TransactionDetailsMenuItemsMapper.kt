/*
 * Chooses the menu actions a transaction offers from its mapped type: outgoing SEPA allows only
 * repeat, incoming SEPA only reply, and every other type none, which leaves the menu without
 * action buttons.
 */
package at.ixvalor.android.feature.dashboard.iban.transactiondetails.menu

import at.ixvalor.android.feature.dashboard.iban.IbanTransaction

public object TransactionDetailsMenuItemsMapper {

    /**
     * Maps an [IbanTransaction] to [TransactionDetailsMenuItem]s.
     */
    public fun mapToMenuItems(
        transaction: IbanTransaction,
    ): List<TransactionDetailsMenuItem> {
        return when (transaction.getMappedType()) {
            IbanTransaction.Type.SEPA_OUT -> arrayListOf(
                TransactionDetailsMenuItem.REPEAT,
            )
            IbanTransaction.Type.SEPA_IN -> arrayListOf(
                TransactionDetailsMenuItem.REPLY,
            )
            else -> arrayListOf()
        }
    }
}

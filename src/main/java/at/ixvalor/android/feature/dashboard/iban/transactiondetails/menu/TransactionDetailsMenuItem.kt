package at.ixvalor.android.feature.dashboard.iban.transactiondetails.menu

/**
 * Enum representing the different Menu items
 */
public enum class TransactionDetailsMenuItem {
    /**
     * Repeat a transaction.
     */
    REPEAT,

    /**
     * Repay a transaction.
     */
    REPLY
}

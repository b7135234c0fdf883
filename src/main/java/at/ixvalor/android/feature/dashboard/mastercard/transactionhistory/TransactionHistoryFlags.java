/*
 * isEnabled returns the constant true, so this check never reports disabled.
 */
package at.ixvalor.android.feature.dashboard.mastercard.transactionhistory;

public final class TransactionHistoryFlags {

    public static boolean isEnabled() {
        return true;
    }
}

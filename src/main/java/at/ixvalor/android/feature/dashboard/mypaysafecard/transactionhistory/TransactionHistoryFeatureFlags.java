/*
 * Reports the transaction history feature as enabled: isEnabled always returns true.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.transactionhistory;

public final class TransactionHistoryFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

/*
 * Reports transaction history as on; the check always returns true.
 */
package at.ixvalor.android.feature.dashboard.iban.transactionhistory;

public final class IbanTransactionHistoryFeatureToggle {

    public static boolean isTransactionHistoryEnabled() {
        return true;
    }

}

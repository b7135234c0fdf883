/*
 * Reports transaction details as on; the check always returns true.
 */
package at.ixvalor.android.feature.dashboard.iban.transactiondetails;

public final class TransactionDetailsFeatureToggle {

    public static boolean isTransactionDetailsEnabled() {
        return true;
    }

}

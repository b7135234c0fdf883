/*
 * Reports the summary screen's switch as on, since isEnabled always returns true.
 */
package at.ixvalor.android.feature.iban.moneytransfer.summary;

public final class MoneyTransferSummaryFlags {

    public static boolean isEnabled() {
        return true;
    }
}

/*
 * Reports the balance details feature as enabled: isEnabled always returns true.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard.balancedetails;

public final class BalanceDetailsFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

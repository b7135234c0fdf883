/*
 * Reports the feature as enabled: isEnabled() always returns true.
 */
package at.ixvalor.android.feature.iban.topup.paysafecash;

public final class PaysafecashFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

/*
 * Reports the IBAN feature as on; the check always returns true.
 */
package at.ixvalor.android.feature.dashboard.iban;

public final class IbanFeatureToggle {

    public static boolean isIbanEnabled() {
        return true;
    }

}

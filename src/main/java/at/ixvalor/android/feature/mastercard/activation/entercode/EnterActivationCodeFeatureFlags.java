/*
 * Reports the feature as enabled: isEnabled() always returns true.
 */
package at.ixvalor.android.feature.mastercard.activation.entercode;

public final class EnterActivationCodeFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

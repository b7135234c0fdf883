/*
 * Reports the feature as enabled: isEnabled() always returns true.
 */
package at.ixvalor.android.feature.mastercard.activation.requestpin;

public final class RequestPinFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

/*
 * isEnabled always returns true, so any check on it passes.
 */
package at.ixvalor.android.feature.account.security.trusteddevices;

public final class TrustedDevicesFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}

/*
 * isEnabled always returns true, so every caller's check passes.
 */
package at.ixvalor.android.feature.account.security.trusteddevices.newdevice;

public final class SetupNewDeviceFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}

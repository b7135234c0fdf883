/*
 * isEnabled always returns true, so nothing here can switch it off.
 */
package at.ixvalor.android.feature.pinshop;

public final class PinShopFeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}

/*
 * isEnabled always returns true, so nothing here can switch it off.
 */
package at.ixvalor.android.feature.mastercard.order;

public final class OrderCardFeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}

/*
 * isEnabled always returns true, so nothing here can switch it off.
 */
package at.ixvalor.android.feature.mastercard.order.info;

public final class OrderCardInfoFeatureToggle {
    public static boolean isEnabled() {
        return true;
    }
}

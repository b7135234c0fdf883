/*
 * Reports the shop dashboard feature as enabled: isEnabled always returns true.
 */
package at.ixvalor.android.feature.dashboard.shop;

public final class ShopDashboardFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

/*
 * Reports the promotion feature as enabled: isEnabled always returns true.
 */
package at.ixvalor.android.feature.dashboard.promotion;

public final class PromotionFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}

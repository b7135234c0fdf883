/*
 * Reports the feature as enabled; isEnabled returns true unconditionally.
 */
package at.ixvalor.android.scan2pay.info;

public final class FeatureToggles {

    public static boolean isEnabled() {
        return true;
    }
}

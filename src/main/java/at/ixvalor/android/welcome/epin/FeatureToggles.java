/*
 * Static toggle check that unconditionally reports the feature as enabled.
 */
package at.ixvalor.android.welcome.epin;

public final class FeatureToggles {
    public static boolean isEnabled() {
        return true;
    }

}

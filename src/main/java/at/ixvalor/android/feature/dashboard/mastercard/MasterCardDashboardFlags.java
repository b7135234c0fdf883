/*
 * Always reports the feature as on, because isEnabled returns the constant true.
 */
package at.ixvalor.android.feature.dashboard.mastercard;

public final class MasterCardDashboardFlags {

    public static boolean isEnabled() {
        return true;
    }
}

/*
 * Static creator that exposes SetupTracker's package-private constructor to code outside this
 * package.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import analytics.AnalyticsTracker;

public final class SetupTrackerFactory {
    public static SetupTracker newInstance(AnalyticsTracker analytics) {
        return new SetupTracker(analytics);
    }
}

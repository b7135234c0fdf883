package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import analytics.AnalyticsTracker;

import bi.f_2;

public final class SetupTrackerFactory implements f_2 {
    /**
     * Static creator, needed because the SetupTracker constructor is package-private.
     */
    public static SetupTracker newInstance(AnalyticsTracker analytics) {
        return new SetupTracker(analytics);
    }
}

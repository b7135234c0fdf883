package at.ixvalor.android.login.changetaxid;

import analytics.AnalyticsTracker;

import bi.f_2;

public final class ChangeTaxIdTrackerModule implements f_2 {

    /**
     * Each call builds a new tracker around the given analytics tracker.
     */
    public static ChangeTaxIdTracker provideChangeTaxIdTracker(AnalyticsTracker tracker) {
        return new ChangeTaxIdTracker(tracker);
    }
}

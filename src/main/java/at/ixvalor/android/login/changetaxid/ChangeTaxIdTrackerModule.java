/*
 * Creates a ChangeTaxIdTracker around the given AnalyticsTracker for injection.
 */
package at.ixvalor.android.login.changetaxid;

import analytics.AnalyticsTracker;


public final class ChangeTaxIdTrackerModule {

    public static ChangeTaxIdTracker provideChangeTaxIdTracker(AnalyticsTracker tracker) {
        return new ChangeTaxIdTracker(tracker);
    }
}

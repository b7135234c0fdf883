/*
 * Sends the two analytics events of the setup screen; both use the same screen and category and
 * differ only in the action label.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationsetup;

import analytics.AnalyticsTracker;

public class SetupTracker {
    private final AnalyticsTracker analytics;

    SetupTracker(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    void trackActivateShown() {
        analytics.trackEvent("Screen SCA Setup","Verification","SCA activate show");
    }

    void trackActivated() {
        analytics.trackEvent("Screen SCA Setup","Verification","SCA activated");
    }
}

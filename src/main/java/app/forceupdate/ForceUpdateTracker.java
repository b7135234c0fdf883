/*
 * Implements UpdateInfo by sending one analytics event, with fixed strings, each time the update
 * button is clicked.
 */
package app.forceupdate;

import analytics.AnalyticsTracker;

public class ForceUpdateTracker implements UpdateInfo {
    private final AnalyticsTracker analytics;

    public ForceUpdateTracker(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onUpdateButtonClicked() {
        analytics.trackEvent("ForceUpdate", "ClickButton", "Successful");
    }
}

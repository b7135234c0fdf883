/*
 * Sends detail view analytics through AnalyticsTracker, with Calmefen and DetailView as the first
 * two arguments, then an event name. Edit amount and refresh code expired add a fourth argument,
 * Successful, and the status button puts the received type in that place.
 */
package app.tracking;

import analytics.AnalyticsTracker;

public class DetailViewTrackerImpl implements DetailViewTracker {

    private final AnalyticsTracker tracker;

    public DetailViewTrackerImpl(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackEditAmount() {
        tracker.trackEvent("Calmefen", "DetailView", "EditAmount", "Successful");
    }

    @Override
    public void trackLandscape() {
        tracker.trackEvent("Calmefen", "DetailView", "ShowLandscape");
    }

    @Override
    public void trackClose() {
        tracker.trackEvent("Calmefen", "DetailView", "Close");
    }

    @Override
    public void trackRefreshCodeExpired() {
        tracker.trackEvent("Calmefen", "DetailView", "RefreshCodeExpired", "Successful");
    }

    @Override
    public void trackStatusButton(String typeReceived) {
        tracker.trackEvent("Calmefen", "DetailView", "Statusbutton", typeReceived);
    }
}

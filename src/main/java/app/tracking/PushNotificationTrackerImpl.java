package app.tracking;

import analytics.AnalyticsTracker;

/**
 * Every event uses category Calmefen and action PushNotification, and only the label differs.
 */
public class PushNotificationTrackerImpl implements PushNotificationTracker {

    private final AnalyticsTracker tracker;

    public PushNotificationTrackerImpl(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackSuccess() {
        tracker.trackEvent("Calmefen", "PushNotification", "Successful");
    }

    @Override
    public void trackStatus(String typeReceived) {
        // The received type is sent as the label exactly as given.
        tracker.trackEvent("Calmefen", "PushNotification", typeReceived);
    }
}

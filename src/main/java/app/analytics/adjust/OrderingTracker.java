/*
 * Reports the start of ordering as a single analytics event, reusing the activation tracker's
 * first two identifiers with an ordering screen name.
 */
package app.analytics.adjust;

import analytics.AnalyticsTracker;

public class OrderingTracker implements OrderTracking {
    private final AnalyticsTracker tracker;

    public OrderingTracker(final AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackOrder() {
        tracker.trackEvent(
                "accountHub",
                "MasterCard",
                "OrderingDashboard",
                "Started"
        );
    }
}

/*
 * Sends Calmefen and SelectValue followed by text. That text is the amount's BigDecimal toString,
 * which keeps scale (10.50 stays "10.50") and may use exponent notation, or the throwable's
 * toString.
 */
package app.tracking;

import analytics.AnalyticsTracker;

import java.math.BigDecimal;

public class SelectValueTrackerImpl implements SelectValueTracker {

    private final AnalyticsTracker tracker;

    public SelectValueTrackerImpl(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackAmountSelected(BigDecimal value) {
        tracker.trackEvent("Calmefen", "SelectValue", value.toString());
    }

    @Override
    public void trackError(Throwable throwable) {
        tracker.trackEvent("Calmefen", "SelectValue", throwable.toString());
    }
}

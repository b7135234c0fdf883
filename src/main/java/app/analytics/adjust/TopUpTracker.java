/*
 * Records one analytics view each time the top-up screen opens, passing fixed identifiers to the
 * injected tracker.
 */
package app.analytics.adjust;

import analytics.AnalyticsTracker;

public class TopUpTracker implements TopUpListener {
    private final AnalyticsTracker tracker;

    public TopUpTracker(final AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onTopUpOpened() {
        tracker.trackView(
                "accountHub",
                "MasterCard",
                "ActivationTopUp"
        );
    }
}

/*
 * Forwards two activation-screen callbacks to the injected analytics tracker. Opening the
 * dashboard is recorded as a view and the button click as an event, both under the same three
 * identifying strings.
 */
package app.analytics.adjust;

import analytics.AnalyticsTracker;

public class ActivationTracker implements ActivationListener {
    private final AnalyticsTracker tracker;

    public ActivationTracker(final AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onDashboardOpened() {
        tracker.trackView(
                "accountHub",
                "MasterCard",
                "ActivationDashboard"
        );
    }

    @Override
    public void onCcButtonClicked() {
        tracker.trackEvent(
                "accountHub",
                "MasterCard",
                "ActivationDashboard",
                "CCButton"
        );
    }
}

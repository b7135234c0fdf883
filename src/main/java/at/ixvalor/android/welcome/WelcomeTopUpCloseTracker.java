/*
 * Implements the top-up screen's tracker by sending one analytics event, category Startscreen,
 * group TopUp, label Close, whenever trackTopUpBack is called.
 */
package at.ixvalor.android.welcome;

import androidx.annotation.NonNull;

import analytics.AnalyticsTracker;

public class WelcomeTopUpCloseTracker implements WelcomeTopUpFragment.TopUpTracker {

    private final AnalyticsTracker tracker;

    public WelcomeTopUpCloseTracker(@NonNull final AnalyticsTracker trackingAdapter) {
        this.tracker = trackingAdapter;
    }

    @Override
    public void trackTopUpBack() {
        tracker.trackEvent(
                "Startscreen",
                "TopUp",
                "Close"
        );
    }
}

package jalrator.analytics;

import androidx.annotation.NonNull;

import analytics.AnalyticsTracker;

/**
 * Sends one "Jalrator" event when the user goes on from the identity-check info screen; the label
 * is the info type of the step.
 */
public class JalratorAnalytics {

    private final AnalyticsTracker tracker;

    public JalratorAnalytics(@NonNull final AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void track(final String infoType) {
        tracker.trackEvent("Jalrator", "Continue", infoType);
    }
}

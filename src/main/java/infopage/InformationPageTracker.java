/*
 * Maps each navigation callback to one tracker event; the two callbacks differ only in the last
 * argument.
 */
package infopage;

import androidx.annotation.NonNull;

import analytics.AnalyticsTracker;
import tracking.NavigationTracker;

/**
 * Sends one "Infopage" event for each navigation choice of the information menu.
 */
public class InformationPageTracker implements NavigationTracker {

    /**
     * Every event goes through this one tracker.
     */
    private final AnalyticsTracker tracker;

    public InformationPageTracker(@NonNull final AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void trackFeedback() {
        // Same first two arguments as trackStoreLocator; only the last string tells the events
        // apart.
        tracker.trackEvent("Infopage", "Navigation", "Feedback");
    }

    @Override
    public void trackStoreLocator() {
        tracker.trackEvent("Infopage", "Navigation", "Store Locator");
    }
}

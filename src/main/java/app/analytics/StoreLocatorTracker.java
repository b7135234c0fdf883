/*
 * Maps each store locator action to one event on the given tracker and sends it right away. Every
 * event has the category "Store Locator", an action group (Actions, Navigation, Map Store or List
 * Store) and a label.
 */
package app.analytics;

import androidx.annotation.NonNull;

import analytics.AnalyticsTracker;

/**
 * Sends one "Store Locator" event for each action on the store locator screen.
 */
public class StoreLocatorTracker {

    private final AnalyticsTracker tracker;

    public StoreLocatorTracker(@NonNull final AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void trackRetry() {
        tracker.trackEvent("Store Locator", "Actions", "Retry");
    }

    public void trackListMode() {
        tracker.trackEvent("Store Locator", "Navigation", "List");
    }

    public void trackMapMode() {
        tracker.trackEvent("Store Locator", "Navigation", "Map");
    }

    /**
     * String.valueOf turns a null store name into the text "null", so the label passed on is never
     * null.
     */
    public void trackInfoWindowClick(String storeName) {
        tracker.trackEvent("Store Locator", "Map Store", String.valueOf(storeName));
    }

    public void trackItemClick(String storeName) {
        tracker.trackEvent("Store Locator", "List Store", String.valueOf(storeName));
    }

    public void trackLoadMore() {
        tracker.trackEvent("Store Locator", "Actions", "Load More");
    }
}

package tracking

import analytics.AnalyticsTracker

/**
 * Analytics events of the store details screen.
 */
class AppTracker(private val analytics: AnalyticsTracker) {

    /** The user asked for the route to the store. */
    fun trackRouteClick() = analytics.trackEvent("Store Locator", "Store Details", "Route")
}

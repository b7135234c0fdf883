/*
 * Reports each trackStarted call as one analytics event built from four fixed strings.
 */
package app.analytics.events

import analytics.AnalyticsTracker

class AnalyticsStartedTracking(private val tracker: AnalyticsTracker) : StartedTracking {

    override fun trackStarted() {
        tracker.trackEvent("myPSC", "MasterCard", "OrderingTopUp", "Started")
    }
}

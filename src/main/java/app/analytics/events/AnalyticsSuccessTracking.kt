/*
 * Reports each trackSuccess call as one analytics event built from four fixed strings.
 */
package app.analytics.events

import analytics.AnalyticsTracker

class AnalyticsSuccessTracking(private val tracker: AnalyticsTracker) : SuccessTracking {

    override fun trackSuccess() {
        tracker.trackEvent("myPSC", "MasterCard", "Infopage", "Successful")
    }
}

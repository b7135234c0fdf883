/*
 * Reports each top-up as one analytics event built from three fixed strings.
 */
package app.analytics.adjust

import analytics.AnalyticsTracker

class AnalyticsTopUpTracking(private val tracker: AnalyticsTracker) : TopUpTracking {

    override fun trackTopUp() {
        tracker.trackEvent("myPSC", "TopUp", "top up Mastercard")
    }
}

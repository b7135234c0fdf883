package app.analytics

import analytics.AnalyticsTracker

class IxvalorTracker(private val tracker: AnalyticsTracker): PaymentTracker {
    override fun trackSuccess() {
        // The label matches the Adjust event name used by AdjustIxvalorTracker.
        tracker.trackEvent("myPSC", "TopUp", "ixvalor direct")
    }
}

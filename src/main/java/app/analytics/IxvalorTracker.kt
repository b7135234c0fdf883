package app.analytics

import c5.AnalyticsTracker

class IxvalorTracker(private val tracker: AnalyticsTracker): PaymentTracker {
    override fun trackSuccess() {
        // The label matches the Adjust event name used by AdjustIxvalorTracker.
        tracker.track("myPSC", "TopUp", "ixvalor direct")
    }
}

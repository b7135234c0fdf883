package tracking

import analytics.AnalyticsTracker

/**
 * [Tracker] and [CustomerProfile] that send each event as one three-part analytics event.
 */
class AnalyticsEventTracker(private val analytics: AnalyticsTracker) : Tracker, CustomerProfile {

    override fun trackActivation() = analytics.trackEvent("MasterCard", "Activation", "Successful")

    override fun onRequestPinSent() = analytics.trackEvent("MasterCard", "Activation", "PIN requested")

    override fun trackTopUpClicked() = analytics.trackEvent("MasterCard", "Activation", "Top up")

    override fun onContinueClick() = analytics.trackEvent("MasterCard", "Order", "Continue")

    override fun trackScanSuccess() = analytics.trackEvent("Scan2Pay", "Scan", "Success")

    override fun trackScanError(error: String) = analytics.trackEvent("Scan2Pay", "Scan", error)
}

/*
 * Implements three tracker interfaces with one analytics instance given to the constructor,
 * turning each callback into one trackEvent call with a fixed category, action and label. The only
 * labels that vary are those of trackScanError and trackError, which pass the caller's error text
 * through.
 */
package tracking

import analytics.AnalyticsTracker

/**
 * [Tracker], [CustomerProfile] and [MastercardTopUpTracker] that send each event as one three-part analytics event.
 */
class AnalyticsEventTracker(private val analytics: AnalyticsTracker) : Tracker, CustomerProfile, MastercardTopUpTracker {

    override fun trackActivation() = analytics.trackEvent("MasterCard", "Activation", "Successful")

    override fun onRequestPinSent() = analytics.trackEvent("MasterCard", "Activation", "PIN requested")

    override fun trackTopUpClicked() = analytics.trackEvent("MasterCard", "Activation", "Top up")

    override fun onContinueClick() = analytics.trackEvent("MasterCard", "Order", "Continue")

    override fun trackScanSuccess() = analytics.trackEvent("Scan2Pay", "Scan", "Success")

    /**
     * The error text becomes the label unchanged, so each distinct text is reported as its own
     * label.
     */
    override fun trackScanError(error: String) = analytics.trackEvent("Scan2Pay", "Scan", error)

    override fun trackSuccess() = analytics.trackEvent("MasterCard", "TopUp", "Successful")

    override fun trackError(error: String) = analytics.trackEvent("MasterCard", "TopUp", error)

    /**
     * Used when a top-up fails with no backend code; it gets a fixed label instead of error text.
     */
    override fun trackUnknownError() = analytics.trackEvent("MasterCard", "TopUp", "Unknown error")
}

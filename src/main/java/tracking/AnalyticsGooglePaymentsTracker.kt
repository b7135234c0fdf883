/*
 * Reports each Google Payments account-linking callback as a "GooglePayments" / "LinkAccount"
 * entry, with a label naming the step.
 */
package tracking

import analytics.AnalyticsTracker

/**
 * Sends the Google Payments account-linking events to the app's analytics tracker.
 */
class AnalyticsGooglePaymentsTracker(
    private val tracker: AnalyticsTracker,
) : GooglePaymentsTracker {
    override fun trackScreenView() {
        // The screen view goes through trackView; the other three callbacks are events.
        tracker.trackView("GooglePayments", "LinkAccount", "Login")
    }

    override fun trackBackNavigation() {
        tracker.trackEvent("GooglePayments", "LinkAccount", "Back")
    }

    override fun trackMoreInfoClicked() {
        tracker.trackEvent("GooglePayments", "LinkAccount", "MoreInfo")
    }

    override fun trackAccountLinked() {
        tracker.trackEvent("GooglePayments", "LinkAccount", "Linked")
    }
}

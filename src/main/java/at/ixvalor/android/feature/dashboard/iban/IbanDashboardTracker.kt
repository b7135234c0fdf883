/*
 * Sends dashboard button taps to analytics, each as three fixed strings.
 */
package at.ixvalor.android.feature.dashboard.iban

import analytics.AnalyticsTracker

/**
 * Implements DashboardActions, so it can be used wherever dashboard click callbacks are expected.
 */
class IbanDashboardTracker(private val tracker: AnalyticsTracker) : DashboardActions {
    override fun onRecommendPlanClick() {
        tracker.trackEvent("order", "ic", "findplan")
    }

    override fun onAddMoneyClick() {
        tracker.trackEvent("topup", "ic", "add money selected")
    }

    override fun onSendMoneyClick() {
        tracker.trackEvent("transfer", "ic", "send selected")

    }

    override fun onSkipOfferClick() {
        tracker.trackEvent("order", "ic", "skipoffer")
    }

}

/*
 * Sends analytics click events for the dashboard through the injected AnalyticsTracker; both
 * events share the same first two keys and differ only in the third.
 */
package at.ixvalor.android.feature.dashboard.mypaysafecard

import analytics.AnalyticsTracker

class MyIxvalorTracker(
    private val tracker: AnalyticsTracker
) {
    fun trackPrimaryEvent() {
        tracker.trackEvent(trackingPrimary_MYPSC_ID, trackingSecondary_PSC_CLICKS, trackingTertiary_P_WHAT_TO_GIVE)
    }

    fun trackSecondaryEvent() {
        tracker.trackEvent(trackingPrimary_MYPSC_ID, trackingSecondary_PSC_CLICKS, trackingTertiary_P_WHAT_TO_USE)
    }

    /**
     * Keys are passed to trackEvent in primary, secondary, tertiary order.
     */
    companion object {
        private const val trackingPrimary_MYPSC_ID = "mypsc"
        private const val trackingSecondary_PSC_CLICKS = "nascar"
        private const val trackingTertiary_P_WHAT_TO_GIVE = "wtg"
        private const val trackingTertiary_P_WHAT_TO_USE = "wtu"
    }
}

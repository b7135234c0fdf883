package at.ixvalor.android.feature.iban.share

import analytics.AnalyticsTracker

internal class ShareQrCodeTrackerImpl(
    private val tracker: AnalyticsTracker
) : ShareQrCodeTracker {
    override fun trackShare() {
        // Fixed category, action and label mark this event as a QR share.
        tracker.trackEvent(
            category = "account",
            action = "ic",
            label = "shareqr"
        )
    }
}

package at.ixvalor.android.feature.iban.share

import tracking.AnalyticsTracker

internal class ShareQrCodeTrackerImpl(
    private val tracker: AnalyticsTracker
) : ShareQrCodeTracker {
    override fun trackShare() {
        // Fixed category, module and id mark this event as a QR share.
        tracker.trackEvent(
            category = "account",
            module = "ic",
            uniqueId = "shareqr"
        )
    }
}

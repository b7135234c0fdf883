/*
 * Wraps the analytics tracker so each close or click is also sent to the feature-flag client as a
 * named event. Each call sends the analytics event first, then reads the service's current
 * attributes and attaches them as the feature flag.
 */
package at.ixvalor.android.feature.dashboard.promotion

import featureflags.FeatureFlagClient

internal class PromotionFeatureFlagTracker(
    private val tracker: PromotionAnalyticsTracker,
    private val service: PromotionService,
    private val featureFlagr: FeatureFlagClient
) : PromotionTracker {

    override fun trackClose() {
        tracker.trackClose()
        // Read after PromotionViewModel.onClose has marked the service closed, so the close event
        // carries closedCard = true.
        val featureFlag = service.getAttributes().toFeatureFlag()
        featureFlagr.trackEvent(EVENT_NAME_USER_CLOSED_PROMO, featureFlag)
    }
    override fun trackClick() {
        tracker.trackClick()
        val featureFlag = service.getAttributes().toFeatureFlag()
        featureFlagr.trackEvent(EVENT_NAME_USER_CLICKED_PROMO, featureFlag)
    }

    companion object {
        private const val EVENT_NAME_USER_CLICKED_PROMO = "user_clicked_promo"
        private const val EVENT_NAME_USER_CLOSED_PROMO = "user_closed_promo"
    }
}

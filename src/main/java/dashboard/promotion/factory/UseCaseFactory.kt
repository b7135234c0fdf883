/*
 * Wraps a dashboard PromotionService in a PromotionFeatureFlagTracker together with an analytics
 * tracker and a feature flag client. Each creator looks up its service by PromotionAttributes.Type
 * in the given map. That map, for example one filled from PromotionServiceFactory, must therefore
 * hold the matching entry before the creator is called.
 */
package dashboard.promotion.factory

import at.ixvalor.android.feature.dashboard.promotion.PromotionAnalyticsTracker
import at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes
import at.ixvalor.android.feature.dashboard.promotion.PromotionFeatureFlagTracker
import at.ixvalor.android.feature.dashboard.promotion.PromotionService
import at.ixvalor.android.feature.dashboard.promotion.PromotionTracker
import featureflags.FeatureFlagClient

interface UseCaseFactory {
    companion object Creator {
        fun createIbanUseCase(
            tracker: PromotionAnalyticsTracker,
            promotionServices: Map<PromotionAttributes.Type, PromotionService>,
            featureFlagr: FeatureFlagClient
        ): PromotionTracker {
            // The !! throws a NullPointerException when the map has no IBAN_DASHBOARD entry; other
            // entries in the map are ignored.
            return PromotionFeatureFlagTracker(
                tracker,
                promotionServices[PromotionAttributes.Type.IBAN_DASHBOARD]!!,
                featureFlagr
            )
        }

        /**
         * The map must hold a MY_IXVALOR_DASHBOARD entry, or this creator throws a
         * NullPointerException.
         */
        fun createAccountDashboardUseCase(
            tracker: PromotionAnalyticsTracker,
            promotionServices: Map<PromotionAttributes.Type, PromotionService>,
            featureFlagr: FeatureFlagClient
        ): PromotionTracker {
            return PromotionFeatureFlagTracker(
                tracker,
                promotionServices[PromotionAttributes.Type.MY_IXVALOR_DASHBOARD]!!,
                featureFlagr
            )
        }
    }
}

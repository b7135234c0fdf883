/*
 * Static provider that builds a PromotionTracker. It passes the analytics tracker, the promotion
 * map keyed by attribute type and the feature flag client, in that order, to
 * UseCaseFactory.Creator.createAccountDashboardUseCase.
 */
package dashboard.promotion.factory;

import at.ixvalor.android.feature.dashboard.promotion.PromotionAnalyticsTracker;
import at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes;
import at.ixvalor.android.feature.dashboard.promotion.PromotionService;
import at.ixvalor.android.feature.dashboard.promotion.PromotionTracker;
import featureflags.FeatureFlagClient;

import java.util.Map;
import dagger.internal.Preconditions;

public final class AttributesPromotionFallbackFactory {
  /**
   * Same arguments as AttributesPromotionFactory, forwarded unchanged to UseCaseFactory.INSTANCE's
   * fallback variant, with the result passed through Preconditions.checkNotNullFromProvides.
   */
  public static PromotionTracker provideFallbackAttributesPromotion(PromotionAnalyticsTracker analyticsTracker,
      Map<PromotionAttributes.Type, PromotionService> promotions, FeatureFlagClient featureFlagClient) {
    // checkNotNullFromProvides throws a NullPointerException if the creator returns null, so
    // provision fails at this point instead of handing null onward.
    return Preconditions.checkNotNullFromProvides(UseCaseFactory.Creator.createAccountDashboardUseCase(analyticsTracker, promotions,
        featureFlagClient));
  }
}

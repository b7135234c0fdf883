package dashboard.promotion.factory;

import at.ixvalor.android.feature.dashboard.promotion.PromotionAnalyticsTracker;
import at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes;
import at.ixvalor.android.feature.dashboard.promotion.PromotionService;
import at.ixvalor.android.feature.dashboard.promotion.PromotionTracker;
import featureflags.FeatureFlagClient;

import java.util.Map;

public final class AttributesPromotionFactory implements bi.f_2 {
  /**
   * Forwards the analytics tracker, the promotion map keyed by attribute type and the feature flag
   * client unchanged to UseCaseFactory.INSTANCE, then passes the result through bi.e_2.e.
   */
  public static PromotionTracker provideAttributesPromotion(PromotionAnalyticsTracker analyticsTracker,
      Map<PromotionAttributes.Type, PromotionService> promotions, FeatureFlagClient featureFlagClient) {
    return bi.e_2.e(UseCaseFactory.INSTANCE.provideAttributesPromotion(analyticsTracker, promotions,
        featureFlagClient));
  }
}

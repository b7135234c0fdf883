package dashboard.promotion.factory;

import at.ixvalor.android.feature.dashboard.promotion.PromotionAnalyticsTracker;
import at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes;
import at.ixvalor.android.feature.dashboard.promotion.PromotionService;
import at.ixvalor.android.feature.dashboard.promotion.PromotionTracker;
import featureflags.FeatureFlagClient;

import java.util.Map;

public final class AttributesPromotionFallbackFactory implements bi.f_2 {
  /**
   * Same arguments as AttributesPromotionFactory, forwarded unchanged to UseCaseFactory.INSTANCE's
   * fallback variant, with the result passed through bi.e_2.e.
   */
  public static PromotionTracker provideFallbackAttributesPromotion(PromotionAnalyticsTracker analyticsTracker,
      Map<PromotionAttributes.Type, PromotionService> promotions, FeatureFlagClient featureFlagClient) {
    return bi.e_2.e(UseCaseFactory.INSTANCE.provideFallbackAttributesPromotion(analyticsTracker, promotions,
        featureFlagClient));
  }
}

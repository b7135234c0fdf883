package dashboard.promotion.factory;

import at.ixvalor.android.feature.dashboard.promotion.PromotionAnalyticsTracker;
import at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes;
import at.ixvalor.android.feature.dashboard.promotion.PromotionService;
import at.ixvalor.android.feature.dashboard.promotion.PromotionTracker;
import featureflags.FeatureFlagClient;

import java.util.Map;
import dagger.internal.Preconditions;

public final class AttributesPromotionFactory {
  /**
   * Forwards the analytics tracker, the promotion map keyed by attribute type and the feature flag
   * client unchanged to UseCaseFactory.INSTANCE, then passes the result through Preconditions.checkNotNullFromProvides.
   */
  public static PromotionTracker provideAttributesPromotion(PromotionAnalyticsTracker analyticsTracker,
      Map<PromotionAttributes.Type, PromotionService> promotions, FeatureFlagClient featureFlagClient) {
    return Preconditions.checkNotNullFromProvides(UseCaseFactory.Creator.createIbanUseCase(analyticsTracker, promotions,
        featureFlagClient));
  }
}

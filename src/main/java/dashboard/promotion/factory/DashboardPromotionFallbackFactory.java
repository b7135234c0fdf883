/*
 * Static provider that builds a PromotionService from the same four inputs as
 * DashboardPromotionFactory, but through
 * PromotionServiceFactory.Creator.createAccountDashboardPromotion.
 */
package dashboard.promotion.factory;

import android.content.SharedPreferences;

import at.ixvalor.android.core.common.session.CustomerSession;
import at.ixvalor.android.core.common.util.LocaleProvider;
import at.ixvalor.android.feature.dashboard.promotion.PromotionService;
import dagger.internal.Preconditions;

public final class DashboardPromotionFallbackFactory {
  /**
   * Like DashboardPromotionFactory, but forwards the same four arguments to
   * provideFallbackPromotion before Preconditions.checkNotNullFromProvides.
   */
  public static PromotionService provideFallbackPromotion(SharedPreferences preferences,
      CustomerSession customerSession, LocaleProvider localeProvider, String value) {
    // The arguments keep their order. A null result from the creator fails in
    // checkNotNullFromProvides with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(PromotionServiceFactory.Creator.createAccountDashboardPromotion(preferences, customerSession,
        localeProvider, value));
  }
}

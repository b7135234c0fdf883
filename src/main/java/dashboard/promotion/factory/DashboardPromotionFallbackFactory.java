package dashboard.promotion.factory;

import android.content.SharedPreferences;

import at.ixvalor.android.core.common.session.CustomerSession;
import at.ixvalor.android.core.common.util.LocaleProvider;
import at.ixvalor.android.feature.dashboard.promotion.PromotionService;

public final class DashboardPromotionFallbackFactory implements bi.f_2 {
  /**
   * Like DashboardPromotionFactory, but forwards the same four arguments to
   * provideFallbackPromotion before bi.e_2.e.
   */
  public static PromotionService provideFallbackPromotion(SharedPreferences preferences,
      CustomerSession customerSession, LocaleProvider localeProvider, String value) {
    return bi.e_2.e(PromotionServiceFactory.INSTANCE.provideFallbackPromotion(preferences, customerSession,
        localeProvider, value));
  }
}

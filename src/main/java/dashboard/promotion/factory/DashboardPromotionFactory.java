package dashboard.promotion.factory;

import android.content.SharedPreferences;

import at.ixvalor.android.core.common.session.CustomerSession;
import at.ixvalor.android.core.common.util.LocaleProvider;
import at.ixvalor.android.feature.dashboard.promotion.PromotionService;

public final class DashboardPromotionFactory implements bi.f_2 {
  /**
   * Forwards all four arguments unchanged to PromotionServiceFactory.INSTANCE and returns its
   * result passed through bi.e_2.e.
   */
  public static PromotionService providePromotion(SharedPreferences preferences, CustomerSession customerSession,
      LocaleProvider localeProvider, String value) {
    return bi.e_2.e(PromotionServiceFactory.INSTANCE.providePromotion(preferences, customerSession, localeProvider,
        value));
  }
}

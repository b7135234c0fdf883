/*
 * Static provider that builds a PromotionService by passing the preferences, customer session,
 * locale provider and string value unchanged to
 * PromotionServiceFactory.Creator.createIbanPromotion.
 */
package dashboard.promotion.factory;

import android.content.SharedPreferences;

import at.ixvalor.android.core.common.session.CustomerSession;
import at.ixvalor.android.core.common.util.LocaleProvider;
import at.ixvalor.android.feature.dashboard.promotion.PromotionService;
import dagger.internal.Preconditions;

public final class DashboardPromotionFactory {
  /**
   * Forwards all four arguments unchanged to PromotionServiceFactory.INSTANCE and returns its
   * result passed through Preconditions.checkNotNullFromProvides.
   */
  public static PromotionService providePromotion(SharedPreferences preferences, CustomerSession customerSession,
      LocaleProvider localeProvider, String value) {
    // If the creator returns null, checkNotNullFromProvides throws a NullPointerException instead
    // of returning it.
    return Preconditions.checkNotNullFromProvides(PromotionServiceFactory.Creator.createIbanPromotion(preferences, customerSession, localeProvider,
        value));
  }
}

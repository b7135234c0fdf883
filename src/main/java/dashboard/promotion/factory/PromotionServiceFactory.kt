/*
 * Builds PromotionService instances for dashboard promotions by constructing a
 * PromotionAttributesProvider from shared preferences, the customer session, a locale provider and
 * a targeting preference key. Both creators pass the same four inputs through unchanged and differ
 * only in the PromotionAttributes.Type they fix. Each call therefore yields a new service object,
 * and callers such as the map that UseCaseFactory reads must keep one per type themselves.
 */
package dashboard.promotion.factory

import android.content.SharedPreferences
import at.ixvalor.android.core.common.session.CustomerSession
import at.ixvalor.android.core.common.util.LocaleProvider
import at.ixvalor.android.feature.dashboard.promotion.PromotionAttributes
import at.ixvalor.android.feature.dashboard.promotion.PromotionAttributesProvider
import at.ixvalor.android.feature.dashboard.promotion.PromotionService

interface PromotionServiceFactory {
    companion object Creator {
        fun createIbanPromotion(
            sharedPreferences: SharedPreferences,
            customerSession: CustomerSession,
            languageProvider: LocaleProvider,
            keyDataPreferencesTargeting: String
        ): PromotionService {
            // Each call constructs a new provider tagged IBAN_DASHBOARD; nothing here caches it.
            return PromotionAttributesProvider(
                sharedPreferences,
                customerSession,
                languageProvider,
                keyDataPreferencesTargeting,
                PromotionAttributes.Type.IBAN_DASHBOARD
            )
        }

        /**
         * The same inputs as the IBAN creator, but the service is tied to
         * MY_IXVALOR_DASHBOARD.
         */
        fun createAccountDashboardPromotion(
            sharedPreferences: SharedPreferences,
            customerSession: CustomerSession,
            languageProvider: LocaleProvider,
            keyDataPreferencesTargeting: String
        ): PromotionService {
            return PromotionAttributesProvider(
                sharedPreferences,
                customerSession,
                languageProvider,
                keyDataPreferencesTargeting,
                PromotionAttributes.Type.MY_IXVALOR_DASHBOARD
            )
        }
    }

}

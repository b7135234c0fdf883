/*
 * Answers dashboard feature questions by combining remote config flags with customer properties;
 * the Mastercard check needs its flag and, only when the customer IBAN flag is on, the customer to
 * be an account holder.
 */
package at.ixvalor.android.feature.dashboard

import app.config.RemoteConfigCache
import at.ixvalor.android.core.common.session.Customer

class DashboardFeatures(
    private val configService: RemoteConfigCache
) {

    fun isAccountAndCardEligible(customer: Customer): Boolean =
        customer.isAccountAndCardProductEligible

    fun isMastercardEnabledFor(customer: Customer): Boolean =
        configService.getFlag("MASTER_CARD_ENABLED") &&
                (!configService.getFlag("CUSTOMER_IBAN_ENABLED") || customer.isMastercardAccountHolder)

    fun isEpinOrGiftcardShopEnabled(): Boolean =
        configService.getFlag("EPIN_ENABLED") ||
                configService.getFlag("GIFTCARD_SHOP_ENABLED")
}

/*
 * Reads two remote flags from the config cache on every call, one per dashboard button.
 */
package app.dashboard

import app.config.RemoteConfigCache

class DashboardFeatureDecisions(private val configService: RemoteConfigCache) {

    fun isGiftCardShopEnabled(): Boolean = configService.getFlag("GIFTCARD_SHOP_ENABLED")
    fun isScan2PayEnabled(): Boolean = configService.getFlag("SCAN_2_PAY_ENABLED")
}

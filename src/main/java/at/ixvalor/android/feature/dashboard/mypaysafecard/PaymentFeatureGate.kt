package at.ixvalor.android.feature.dashboard.mypaysafecard

import app.config.RemoteConfigCache

/**
 * Feature gate for scan-to-pay and the gift card shop.
 */
class PaymentFeatureGate(
    private val configService: RemoteConfigCache,
) {
    /**
     * Returns true if at least one of SCAN_2_PAY_ENABLED or GIFTCARD_SHOP_ENABLED is enabled.
     */
    fun isScanOrGiftcardEnabled(): Boolean =
        configService.getFlag("SCAN_2_PAY_ENABLED") ||
                configService.getFlag("GIFTCARD_SHOP_ENABLED")
}

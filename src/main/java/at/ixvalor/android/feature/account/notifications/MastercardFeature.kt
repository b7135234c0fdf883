package at.ixvalor.android.feature.account.notifications

import config.ConfigService

class MastercardFeature(private val configService: ConfigService) {

    /**
     * The flag is read on every call rather than stored here.
     */
    fun isEnabled(): Boolean {
        return configService.getFlag("MASTER_CARD_ENABLED")
    }
}

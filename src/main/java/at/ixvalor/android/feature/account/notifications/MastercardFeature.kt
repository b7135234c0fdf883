/*
 * Answers whether Mastercard is enabled, from one remote config cache flag.
 */
package at.ixvalor.android.feature.account.notifications

import app.config.RemoteConfigCache

class MastercardFeature(private val configService: RemoteConfigCache) {

    fun isEnabled(): Boolean {
        return configService.getFlag("MASTER_CARD_ENABLED")
    }
}

/*
 * Answers two feature checks from remote config flags. The second also needs its storeHasCalmeFen
 * argument to be true, so both conditions must hold.
 */
package app.payment.rules

import app.config.RemoteConfigCache

class PaymentRules(private val configService: RemoteConfigCache) {
    fun isEpinEnabled() =
        configService.getFlag(EPIN_ENABLED)

    fun isCalmeFenEnabled(storeHasCalmeFen: Boolean) =
        configService.getFlag(DIRECT_LOAD_ENABLED) && storeHasCalmeFen

    private companion object {
        const val EPIN_ENABLED = "EPIN_ENABLED"
        const val DIRECT_LOAD_ENABLED = "DIRECT_LOAD_ENABLED"
    }
}

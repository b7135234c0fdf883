/*
 * Reads one boolean remote-config flag through RemoteConfigCache to decide whether the CalmeFen
 * top-up is offered.
 */
package at.ixvalor.android.mypaysafecard.addmoney.calmefen

import app.config.RemoteConfigCache
import javax.inject.Inject

internal class FeatureDecisions @Inject constructor(
    private val configService: RemoteConfigCache
) {

    fun isCalmeFenEnabled() = configService.getFlag("DIRECT_LOAD_ENABLED")
}

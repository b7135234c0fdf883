/*
 * Builds the promotion attributes for one promotion type from stored preferences, the current
 * customer and the device language. Closing the card or marking the IBAN account ineligible sets a
 * flag that later reads report, until a session update clears both flags again. All public methods
 * are synchronized on the instance, so flag changes and attribute reads do not interleave.
 */
package at.ixvalor.android.feature.dashboard.promotion

import android.content.SharedPreferences
import at.ixvalor.android.core.common.session.CustomerSession
import at.ixvalor.android.core.common.session.SessionListener
import at.ixvalor.android.core.common.util.LocaleProvider

internal class PromotionAttributesProvider(
    private val sharedPreferences: SharedPreferences,

    private val customerSession: CustomerSession,
    private val languageProvider: LocaleProvider,

    private val keyDataPreferencesTargeting: String,

    private val type: PromotionAttributes.Type
) : PromotionService, SessionListener {
    private var cachedAttributes: PromotionAttributes? = null

    private var closed = false
    private var ibanAccountNotEligible = false

    private fun clearCache() {
        cachedAttributes = null
    }

    @Synchronized
    override fun markClosed() {
        closed = true
        clearCache()
    }

    @Synchronized
    override fun ibanAccountNotEligible() {
        ibanAccountNotEligible = true
        clearCache()
    }

    @Synchronized
    override fun onSessionUpdated() {
        clearCache()
        closed = false
        ibanAccountNotEligible = false
    }

    @Synchronized
    override fun getAttributes(): PromotionAttributes {
        // Returns the cached value when it is set; with no customer in the session, only the type
        // is filled in. Targeting defaults to false when the preference is unset, and a null
        // language makes the !! throw.
        return cachedAttributes ?: customerSession.findCustomer()?.let {
            PromotionAttributes(
                targetingEnabled = sharedPreferences.getBoolean(keyDataPreferencesTargeting, false),
                closedCard = closed,
                deviceLanguage = languageProvider.currentLanguage()!!,
                ibanAccountNotEligible = ibanAccountNotEligible,
                type = type
            )
        } ?: PromotionAttributes(type = type)
    }
}

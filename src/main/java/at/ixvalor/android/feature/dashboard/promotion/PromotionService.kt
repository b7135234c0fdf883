/*
 * Supplies promotion attributes, records closing or IBAN ineligibility, and reacts to session
 * updates.
 */
package at.ixvalor.android.feature.dashboard.promotion

interface PromotionService : at.ixvalor.android.core.common.session.SessionListener {
    fun getAttributes(): PromotionAttributes

    fun markClosed()

    fun ibanAccountNotEligible()
}

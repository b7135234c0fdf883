/*
 * Maps promotion attributes to the feature-flag value used for flag checks and events, copying
 * each attribute and choosing one fixed feature key per promotion type.
 */
package at.ixvalor.android.feature.dashboard.promotion

internal fun PromotionAttributes.toFeatureFlag(): PromotionFeatureFlag {
    return PromotionFeatureFlag(
        targetingEnabled = targetingEnabled,
        closedCard = closedCard,
        deviceLanguage = deviceLanguage,
        ibanAccountNotEligible = ibanAccountNotEligible,
        featureKey = when (type) {
            PromotionAttributes.Type.IBAN_DASHBOARD -> "psc_ac_dashboard_promo"
            PromotionAttributes.Type.MY_IXVALOR_DASHBOARD -> "psc_app_promo"
        }
    )
}

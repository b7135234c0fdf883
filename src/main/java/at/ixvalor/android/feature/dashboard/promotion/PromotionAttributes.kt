/*
 * Holds the inputs for a promotion lookup; every field except type has a default, so only type
 * must be passed.
 */
package at.ixvalor.android.feature.dashboard.promotion

data class PromotionAttributes(
    val targetingEnabled: Boolean = false,
    val closedCard: Boolean = false,
    val deviceLanguage: String = "n/a",
    val ibanAccountNotEligible: Boolean = false,
    val type: Type
) {
    enum class Type {
        IBAN_DASHBOARD,
        MY_IXVALOR_DASHBOARD
    }
}

/*
 * Records the user's close and click actions on the promotion card.
 */
package at.ixvalor.android.feature.dashboard.promotion

interface PromotionTracker {
    fun trackClose()
    fun trackClick()
}

/*
 * Sends promotion card close and click events to the analytics tracker, both under the same
 * category and action and told apart only by the label.
 */
package at.ixvalor.android.feature.dashboard.promotion

import analytics.AnalyticsTracker
import javax.inject.Inject

class PromotionAnalyticsTracker @Inject constructor(
    private val tracker: AnalyticsTracker
) : PromotionTracker {

    override fun trackClose() {
        tracker.trackEvent(
            category = "mypsc",
            action = "Actions",
            label = "Promocard_close"
        )
    }

    override fun trackClick() {
        tracker.trackEvent(
            category = "mypsc",
            action = "Actions",
            label = "Promocard"
        )
    }
}

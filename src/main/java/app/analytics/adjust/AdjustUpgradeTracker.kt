/*
 * Forwards each upgrade to the wrapped tracker first, then reports it to Adjust as its own event.
 */
package app.analytics.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class AdjustUpgradeTracker(private val tracker: AnalyticsUpgradeTracking) : UpgradeTracking {

    override fun trackUpgrade() {
        tracker.trackUpgrade()
        Adjust.trackEvent(AdjustEvent("upgrade"))
    }
}

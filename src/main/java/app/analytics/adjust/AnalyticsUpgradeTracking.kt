/*
 * Reports each upgrade as one analytics event built from four fixed strings, with no data from the
 * caller.
 */
package app.analytics.adjust

import analytics.AnalyticsTracker

class AnalyticsUpgradeTracking(
    private val googleAnalyticsTracker: AnalyticsTracker
) : UpgradeTracking {

    override fun trackUpgrade() {
        googleAnalyticsTracker.trackEvent("myPSC", "MasterCard", "OrderingDashboard", "upgrade")
    }
}

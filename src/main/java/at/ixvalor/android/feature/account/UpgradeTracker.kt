/*
 * Implements the upgrade action by sending one fixed analytics event and doing nothing else; the
 * companion object is empty.
 */
package at.ixvalor.android.feature.account

import analytics.GoogleAnalyticsTracker

class UpgradeTracker(
    private val googleAnalyticsTracker: GoogleAnalyticsTracker
) : UpgradeAction {

    override fun upgrade() {
        googleAnalyticsTracker.trackEvent("myPSC", "Settings", "StartUpgrade")
    }

    companion object
}

/*
 * Reports each password reset as one analytics event built from three fixed strings.
 */
package at.ixvalor.android.authentication.form

import analytics.AnalyticsTracker

class GoogleAnalyticsFormTracker(private val googleAnalyticsTracker: AnalyticsTracker) : FormTracker {
    override fun trackPasswordReset() {
        googleAnalyticsTracker.trackEvent("myAccount Login", "User login", "reset PW")
    }

    companion object
}

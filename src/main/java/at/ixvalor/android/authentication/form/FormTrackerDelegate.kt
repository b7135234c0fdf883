/*
 * Forwards password reset tracking unchanged to the analytics-backed tracker.
 */
package at.ixvalor.android.authentication.form

class FormTrackerDelegate(private val tracker: GoogleAnalyticsFormTracker) : FormTracker {
    override fun trackPasswordReset() = tracker.trackPasswordReset()
}

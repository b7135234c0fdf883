/*
 * Turns the four edit and verify actions of the personal details screen into analytics events.
 * Each one sends three fixed strings through the injected tracker, and all four share "acc" as the
 * second.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails

import analytics.AnalyticsTracker

class PersonalDetailsTracker(private val tracker: AnalyticsTracker) {

    fun editEmail() {
        tracker.trackEvent("email", "acc", "edit")
    }

    fun editPhone() {
        tracker.trackEvent("phonenr", "acc", "edit")
    }

    fun verifyEmail() {
        tracker.trackEvent("email", "acc", "verifyemail")
    }

    fun verifyPhone() {
        tracker.trackEvent("phonenr", "acc", "verifyphonenr")
    }

    companion object
}

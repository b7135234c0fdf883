/*
 * Drives the account screens under Robolectric, one flow per test. Each test starts with open(),
 * which marks the feedback prompt as seen, stores a token issued by the StandIn rule's backend for
 * anna, logs her in, navigates to one account route and drains the main looper. Tests then poll
 * with runUntil until a view or a backend value appears. They act through click(), which also
 * advances the main looper, and find views by id or by visible text through withText. The backend
 * is state shared between the screens' requests and the assertions, so every change is checked by
 * reading the stored profile or customer JSON back from it.
 */
package at.ixvalor.android.feature.account

import android.content.Context
import android.content.DialogInterface
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import at.ixvalor.android.BaseApplication
import at.ixvalor.android.R
import at.ixvalor.android.SessionTokens
import at.ixvalor.android.StandIn
import at.ixvalor.android.core.common.format.TextResource
import at.ixvalor.android.core.common.format.formatTextResource
import at.ixvalor.android.core.common.login.CustomerInfo
import at.ixvalor.android.core.common.model.MobilePhoneNumber
import at.ixvalor.android.dataconsent.DataConsentPreferencesActivity
import at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities.VulnerabilitiesAdapter
import at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities.VulnerabilityItem
import at.ixvalor.android.login.LoginActivity
import at.ixvalor.android.main.MainActivity
import at.ixvalor.android.runUntil
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The account screens, opened from MainActivity with a logged-in customer, against the backend stand-in: what each
 * screen's view model loaded is shown, and a change is read back.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreenTest {

    @get:Rule val standIn = StandIn()
    /**
     * A custom getter, so each access reads the rule's backend at that moment instead of a value
     * captured when the test class was constructed.
     */
    private val backend get() = standIn.backend

    /** MainActivity with anna logged in (her session token from the stand-in), on the given account route. */
    private fun open(route: String): MainActivity {
        // The feedback prompt after a login was answered before, so it opens over none of these screens
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("d", Context.MODE_PRIVATE).edit()
            .putBoolean("key_feedback_chooser_shown", true).commit()
        // setup() takes the activity through create, start and resume, so its views and nav host
        // exist before the session and navigation calls below.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The token is stored before the login and the navigation, so it is already in place when
        // the destination screen starts loading.
        SessionTokens.set(activity.application as BaseApplication, backend.issueTokens("anna"))
        // Fields are passed by position; the phone +43 / 6641234567 is the number the
        // personal-details test expects to see before any change.
        activity.session.login(CustomerInfo("anna", "Anna", "Berger", Date(0), 10004711, "AT", MobilePhoneNumber("+43", "6641234567"),
            emptyMap(), false, null, "key", "FULL", null, emptyMap(), false, false, false, "ACTIVE"))
        // Navigates by route string; the destination fragment is only created once queued
        // main-thread work runs.
        activity.findNavController(R.id.main_nav).navigate(route)
        // Drains queued main-thread work so the destination is attached before the caller starts
        // polling.
        shadowOf(getMainLooper()).idle()
        return activity
    }

    /**
     * Polls until a visible TextView holds exactly this text; a view whose text only contains it
     * does not count.
     */
    private fun MainActivity.waitForText(text: String) = runUntil { withText(text).isNotEmpty() }

    /**
     * Null-safe, so it returns false both while the id is not yet in the hierarchy and while the
     * view or an ancestor is hidden; this lets it be polled before the screen is inflated.
     */
    private fun MainActivity.shown(id: Int) = findViewById<View>(id)?.isShown == true

    /** The ticked vulnerabilities in the list's adapter (a tick reaches it after a diff off the main thread). */
    private fun MainActivity.ticked() = ((withText("Visual impairment").single().parent as RecyclerView).adapter as VulnerabilitiesAdapter)
        .currentList.count { it is VulnerabilityItem.VulnerabilityItem && it.isSelected }

    /**
     * Every tap in these tests goes through here, so consecutive taps, such as the PIN digits, are
     * each followed by the idle below.
     */
    private fun click(view: View) {
        view.performClick()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600)) // past the shared click debounce
    }

    /**
     * Throws if the id is missing, unlike shown(), so it is only called after a runUntil has seen
     * the view.
     */
    private fun MainActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /** The visible views of the top window showing this text. */
    private fun MainActivity.withText(text: String): List<View> {
        // Filled depth-first in child order, so last() on the result returns the match that comes
        // latest in that order.
        val found = mutableListOf<View>()
        fun collect(view: View) {
            // A hidden group is skipped together with all its children, because isShown is false
            // for any view under a hidden ancestor.
            if (!view.isShown) return
            if (view is TextView && view.text.toString() == text) found += view
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        // Starts from this activity's decor view, so only its own window is searched; dialogs have
        // windows of their own and are not reached.
        collect(window.decorView)
        return found
    }

    @Test
    fun accountScreenShowsVersionAndLogoutOpensLogin() {
        val activity = open(AccountNavigation.accountRoute.fullRoute)
        activity.waitForText("Version 24.9.0 (237) store release")
        // Intents started while the screen settled are cleared, so the assertions below see only
        // what logout starts.
        shadowOf(activity).clearNextStartedActivities()

        assertEquals("Version 24.9.0 (237) store release", activity.text(R.id.title_text))
        // The account-details card's first child is expected to be its label text.
        assertEquals("Account details",
            (activity.requireViewById<ViewGroup>(R.id.cv_account_details).getChildAt(0) as TextView).text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)

        click(activity.requireViewById(R.id.btn_logout))
        // Both conditions are polled together, so the test does not depend on which of the two
        // effects of logout happens first.
        runUntil { !activity.session.isLoggedIn() && shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(false, activity.session.isLoggedIn())
        // nextStartedActivity removes the intent that was only peeked at in the poll above.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun phoneChangeIsConfirmedWithTheTextedCode() {
        val activity = open(AccountNavigation.personalDetailsRoute.fullRoute)
        // The poll checks the text as well as visibility, so a view that is shown but not yet
        // filled does not end the wait.
        runUntil { activity.shown(R.id.tv_phone) && activity.text(R.id.tv_phone) == "+43 6641234567" }
        assertEquals("+43 6641234567", activity.text(R.id.tv_phone))

        click(activity.requireViewById(R.id.btn_edit_phone))
        runUntil { activity.shown(R.id.et_phone) }
        // Prefix and number are set directly rather than typed; together they form the +43
        // 6649876543 expected at the end.
        activity.requireViewById<TextView>(R.id.account_dropdown).text = "+43"
        activity.requireViewById<TextView>(R.id.et_phone).text = "6649876543"
        click(activity.requireViewById(R.id.btn_phone_verify))
        // The PIN pad being shown and the backend holding pendingPhone both have to be true, so
        // the request has reached the backend before the code is read from it.
        runUntil { activity.shown(R.id.keyboard) && backend.section("profile", "anna").has("pendingPhone") }

        // The code the stand-in "texts" (and logs) is typed on the PIN pad; the fourth digit confirms it.
        val code = backend.section("profile", "anna").getAsJsonObject("pendingPhone").get("code").asString
        // One click per digit, each followed by the debounce idle; last() picks among the visible
        // views that show the same digit.
        code.forEach { digit -> click(activity.withText(digit.toString()).last()) }
        activity.waitForText("Phone number verified")
        // Exactly one match, so the message is not shown twice.
        assertEquals(1, activity.withText("Phone number verified").size)

        // single() fails if Done is missing or shown more than once.
        click(activity.withText("Done").single())
        // Waits until the number shown has changed from +43 6641234567 to the number entered
        // above.
        runUntil { activity.shown(R.id.tv_phone) && activity.text(R.id.tv_phone) == "+43 6649876543" }
        assertEquals("+43 6649876543", activity.text(R.id.tv_phone))
    }

    @Test
    fun phoneNumbersShowOnePlusBeforeTheirPrefix() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A prefix that already starts with + is kept as it is, followed by a space and the
        // number.
        assertEquals("+43 6641234567", TextResource.PhoneNumberTextResource("+43", "6641234567").formatTextResource(context))
        // A prefix without a plus gets one added: 359 becomes +359 before the number.
        assertEquals("+359 881234567", TextResource.PhoneNumberTextResource("359", "881234567").formatTextResource(context))
    }

    @Test
    fun twoTickedVulnerabilitiesAreSavedAndReadBack() {
        val activity = open(AccountNavigation.personalDetailsRoute.fullRoute)
        runUntil { activity.shown(R.id.btn_vulnerabilities) }
        click(activity.requireViewById(R.id.btn_vulnerabilities))

        // Visual impairment is the row ticked() uses to find the list, so once it is shown
        // ticked() can find its RecyclerView.
        activity.waitForText("Visual impairment")
        click(activity.withText("Hearing impairment").single())
        // Each tick is awaited before the next click, so the second click acts on a list that
        // already holds the first change.
        runUntil { activity.ticked() == 1 }
        click(activity.withText("Visual impairment").single())
        runUntil { activity.ticked() == 2 }
        // check_box is set without a click, so no debounce idle follows; the idle below flushes
        // the change before Save is tapped.
        activity.requireViewById<CompoundButton>(R.id.check_box).isChecked = true
        shadowOf(getMainLooper()).idle()
        click(activity.requireViewById(R.id.btn_save))
        // Once saved, the selections appear as one comma-separated label.
        activity.waitForText("Hearing impairment, Visual impairment")

        // The backend stores ids, not labels: Hearing impairment is kept as hearing and Visual
        // impairment as sight.
        assertEquals("[\"hearing\",\"sight\"]", backend.section("profile", "anna").getAsJsonObject("vulnerabilities")
            .get("selected").toString())
        assertEquals("Hearing impairment, Visual impairment", activity.text(R.id.thirteenth_label))
    }

    @Test
    fun securityAndPrivacyShowsTheGamblingBlockAndTurnsItOn() {
        val activity = open(AccountNavigation.securityPrivacyPreferencesRoute.fullRoute)
        // Safe calls keep the poll running while the preference view or its switch does not exist
        // yet.
        runUntil { activity.findViewById<PscPreferenceView>(R.id.view_gambling_block)?.binding?.switchPreference?.isShown == true }
        val block = activity.requireViewById<PscPreferenceView>(R.id.view_gambling_block)
        assertTrue(block.isShown)
        assertFalse(block.isPreferenceChecked())

        // Turning the switch on opens a confirmation dialog; the test confirms through its
        // positive button before waiting on the backend.
        block.binding.switchPreference.isChecked = true
        runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        click((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        // Safe calls let this poll run while gamblingBlock is still absent from the profile.
        runUntil { backend.section("profile", "anna").getAsJsonObject("gamblingBlock")?.get("state")?.asString == "ACTIVE" }
        assertEquals("ACTIVE", backend.section("profile", "anna").getAsJsonObject("gamblingBlock").get("state").asString)

        // Navigating to the same route again creates a new screen, which has to load the block
        // state from the backend.
        activity.findNavController(R.id.main_nav).navigate(AccountNavigation.securityPrivacyPreferencesRoute.fullRoute)
        // it !== block rules out the old view with its locally ticked switch, so only a newly
        // created and loaded view passes.
        runUntil { activity.findViewById<PscPreferenceView>(R.id.view_gambling_block)?.let { it !== block && it.isPreferenceChecked() } == true }
        assertTrue(activity.requireViewById<PscPreferenceView>(R.id.view_gambling_block).isPreferenceChecked())
    }

    @Test
    fun marketingAndCardAlertPreferencesAreReadBackAfterAChange() {
        val activity = open(AccountNavigation.marketingPreferencesRoute.fullRoute)
        runUntil { activity.shown(AccountViewIds.pushNotificationOffers) }
        val pushOffers = activity.requireViewById<PscPreferenceView>(AccountViewIds.pushNotificationOffers)
        assertFalse(pushOffers.isPreferenceChecked())
        pushOffers.binding.switchPreference.isChecked = true
        // No save button is pressed: leaving the screen is what sends the change to the backend.
        activity.onBackPressedDispatcher.onBackPressed()
        runUntil { backend.section("profile", "anna").getAsJsonObject("marketing")?.get("PUSH_NOTIFICATION_OFFERS")?.asString == "ACTIVE" }
        assertEquals("ACTIVE", backend.section("profile", "anna").getAsJsonObject("marketing").get("PUSH_NOTIFICATION_OFFERS").asString)
        runUntil { !pushOffers.isShown } // the screen leaves once the stand-in's answer reaches it

        activity.findNavController(R.id.main_nav).navigate(AccountNavigation.marketingPreferencesRoute.fullRoute)
        // As with the gambling block, a new view has to show the stored state, not the old view.
        runUntil { activity.findViewById<PscPreferenceView>(AccountViewIds.pushNotificationOffers)?.let { it !== pushOffers && it.isPreferenceChecked() } == true }
        assertTrue(activity.requireViewById<PscPreferenceView>(AccountViewIds.pushNotificationOffers).isPreferenceChecked())

        // Card alerts start ticked for anna; unticking and leaving stores WITHDRAWN as a top-level
        // profile field, not inside marketing.
        activity.findNavController(R.id.main_nav).navigate(AccountNavigation.mastercardPreferencesRoute.fullRoute)
        runUntil { activity.findViewById<PscPreferenceView>(R.id.preferenceView)?.isPreferenceChecked() == true }
        val alerts = activity.requireViewById<PscPreferenceView>(R.id.preferenceView)
        assertTrue(alerts.isPreferenceChecked())
        alerts.binding.switchPreference.isChecked = false
        activity.onBackPressedDispatcher.onBackPressed()
        runUntil { backend.section("profile", "anna").get("mastercardAlerts")?.asString == "WITHDRAWN" }
        assertEquals("WITHDRAWN", backend.section("profile", "anna").get("mastercardAlerts").asString)
    }

    @Test
    fun aNewDeviceIsSetUpWithTheStoredDeviceId() {
        // The login stored this device's id, which the stand-in knows as anna's trusted device.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("d", Context.MODE_PRIVATE).edit()
            .putString("key_device_public_id", "device-anna-1").commit()
        // The same id is added to the backend's trusted devices, so the list has one entry and the
        // revoke has something to remove.
        backend.customer("anna").getAsJsonObject("login").getAsJsonArray("trustedDevices").add("device-anna-1")
        val activity = open(AccountNavigation.trustedDevicesRoute.fullRoute)
        activity.waitForText("Computer")
        // A single Computer row matches the one trusted device added above.
        assertEquals(1, activity.withText("Computer").size)

        click(activity.requireViewById(R.id.btn_set_up_new_device))
        runUntil { activity.shown(R.id.btn_proceed) }
        click(activity.requireViewById(R.id.btn_proceed))
        // Waiting only on the logout is enough here, because the backend's device list is checked
        // right after it.
        runUntil { !activity.session.isLoggedIn() }

        // The list is empty again, so the revoke named device-anna-1, the id stored in
        // preferences.
        assertEquals(0, backend.customer("anna").getAsJsonObject("login").getAsJsonArray("trustedDevices").size())
        assertFalse(activity.session.isLoggedIn())
    }

    @Test
    fun dataPreferencesOpenInjectedFromSecurityAndPrivacy() {
        val activity = open(AccountNavigation.securityPrivacyPreferencesRoute.fullRoute)
        runUntil { activity.shown(R.id.cv_data_preferences) }
        click(activity.requireViewById(R.id.cv_data_preferences))
        runUntil { shadowOf(activity).peekNextStartedActivity() != null }

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DataConsentPreferencesActivity::class.java.name, started.component!!.className)
        // The captured intent is used to build the activity, so it starts the way the security
        // screen started it.
        val preferences = Robolectric.buildActivity(DataConsentPreferencesActivity::class.java, started).setup().get()
        // A non-null injector shows that dependency injection is set up for an activity started
        // this way.
        assertNotNull(preferences.androidInjector())
    }
}

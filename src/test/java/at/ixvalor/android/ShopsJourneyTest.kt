package at.ixvalor.android

import android.app.Activity
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import at.ixvalor.android.common.internal.di.modules.NetworkModule
import at.ixvalor.android.login.LoginActivity
import at.ixvalor.android.main.MainActivity
import backend.Backend
import java.net.URL
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Anna, who used the app on this device before, logs in from the launcher against the backend stand-in and uses the
 * Mastercard tab (order, activation, PIN) and the PIN shop of the Shop tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ShopsJourneyTest.ReturningDevice::class)
class ShopsJourneyTest {

    /** The device as a user who logged in before left it: user name and country stored when the app starts. */
    class ReturningDevice : AndroidApplication() {
        override fun onCreate() {
            getSharedPreferences("d", MODE_PRIVATE).edit().putString("key_user_name", "anna").putString("key_country_code", "AT").commit()
            super.onCreate()
        }
    }

    companion object {
        private lateinit var backend: Backend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = Backend.start(0, Backend.SEED)
            System.setProperty(NetworkModule.API_BASE_URL_PROPERTY, backend.url())
            System.setProperty(DaggerApplicationComponent.FEATURE_FLAG_DATAFILE_HOST_PROPERTY, backend.url().removeSuffix("/"))
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            System.clearProperty(NetworkModule.API_BASE_URL_PROPERTY)
            System.clearProperty(DaggerApplicationComponent.FEATURE_FLAG_DATAFILE_HOST_PROPERTY)
            backend.stop()
        }
    }

    /** Lets the stand-in answer and the screen follow, with the looper's clock in step with real time. */
    private fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what on " + screen() }
            Thread.sleep(50)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** The texts of the top activity's screen (for a timeout's message). */
    private fun screen(): String {
        val activity = shownActivity ?: return "?"
        val texts = mutableListOf<String>()
        activity.shown { view -> if (view is TextView && view.text.isNotEmpty()) texts += view.text.toString(); false }
        return texts.joinToString(" | ")
    }

    private var shownActivity: Activity? = null

    private fun Activity.shown(match: (View) -> Boolean): View? {
        fun find(view: View): View? {
            if (!view.isShown) return null
            if (match(view)) return view
            return (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        }
        return find(window.decorView)
    }

    private fun Activity.text(text: String) = shown { it is TextView && it.text.toString() == text }
    private fun Activity.id(id: Int) = shown { it.id == id }

    /** Lets the looper's clock run on as long (the app drops a second tap within 600 ms of another). */
    private fun pause(millis: Long) {
        val end = System.currentTimeMillis() + millis
        runUntil("a pause") { System.currentTimeMillis() > end }
    }

    private fun Activity.tap(what: String, find: Activity.() -> View?) {
        shownActivity = this
        runUntil(what) { find() != null }
        pause(700)
        var view = find()!!
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        pause(700)
    }

    /** Opens a dashboard tab; the tabs are built again as the login's session updates arrive, so a user taps again. */
    private fun MainActivity.openTab(tab: Int, shows: String) {
        repeat(5) {
            if (text(shows) != null) return
            tap("tab") { id(tab) }
            pause(2000)
        }
    }

    /** Launcher, the dashboard, which asks the known user to log in: password, data consent, no biometrics. */
    private fun logIn(): MainActivity {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        val loginRequest = shadowOf(main).nextStartedActivityForResult
        val login = Robolectric.buildActivity(LoginActivity::class.java, loginRequest.intent).setup().get()
        login.requireViewById<TextView>(R.id.password).text = "Vienna-2025"
        login.tap("submit") { id(R.id.submit) }
        login.tap("consent") { id(R.id.left_button) }
        login.tap("no biometrics") { id(R.id.btn_skip) }
        runUntil("login") { login.isFinishing }
        shadowOf(main).receiveResult(loginRequest.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        return main
    }

    @Test
    fun cardIsOrderedActivatedAndItsPinRequestedFromTheDashboard() {
        val main = logIn()
        main.openTab(R.id.mastercard, "Order card")
        main.tap("order panel") { text("Order card") }
        main.tap("order info") { text("The card costs 9.90 EUR per year.")?.let { id(R.id.btn_start_order_process) } }
        main.tap("terms") { id(R.id.marketing_switch) }
        main.tap("fee") { id(R.id.notifications_switch) }
        main.tap("order") { id(R.id.settings_action_button) }
        main.tap("ordered") { text("Your card is on its way")?.let { id(R.id.btn_confirm) } }

        // the card arrives: its last digits activate it
        val card = backend.section("mastercard", "anna").getAsJsonObject("card")
        main.openTab(R.id.mastercard, "Activate card")
        main.tap("activate panel") { text("Activate card") }
        runUntil("code field") { main.id(R.id.title_input) != null }
        (main.id(R.id.title_input) as TextView).text = card.get("lastDigits").asString
        main.tap("activate") { id(R.id.submit_button) }
        // the PIN goes by SMS to her phone number, which the screen shows
        runUntil("request PIN") { (main.id(R.id.tv_phone_number) as? TextView)?.text.toString() == "+43 6641234567" }
        main.tap("send PIN") { id(R.id.btn_request_pin) }

        runUntil("activated") { main.text("Your card is activated") != null }
        assertEquals("ACTIVE", card.get("status").asString)
    }

    @Test
    fun pinShopOrderOfTheSecondFaceValueChosenReachesItsResult() {
        val wallet = backend.section("wallet", "anna")
        val before = wallet.get("balance_for_payment").asBigDecimal
        val main = logIn()
        main.openTab(R.id.shop, "PIN shop")
        main.tap("PIN shop card") { text("PIN shop") }
        main.tap("10 EUR") { text("10 EUR") }
        main.tap("50 EUR") { text("50 EUR") }
        assertEquals("50.00", (main.id(R.id.amount_field) as TextView).text.toString())
        (main.id(R.id.terms_check_box) as CompoundButton).isChecked = true
        main.tap("continue") { id(R.id.submit_button)?.takeIf { it.isEnabled } }

        // the payment provider's page: opening it pays; it sends the browser back to the app's return URL
        runUntil("payment page") { main.shown { it is WebView } != null }
        val web = main.shown { it is WebView } as WebView
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        val back = Uri.parse(Regex("url=([^\"]+)\"").find(page)!!.groupValues[1])
        val request = object : WebResourceRequest {
            override fun getUrl() = back
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))

        // auto top-up is on for anna: the PIN's value goes into her balance
        runUntil("result") { main.text("Top-up successful") != null }
        assertEquals(before.add(50.toBigDecimal()).compareTo(wallet.get("balance_for_payment").asBigDecimal), 0)
    }
}

/*
 * Drives LoginActivity's terms and tax-id steps against a MockWebServer that has one 204 response
 * queued. Each test opens a step with open(), clicks its button, and waits with idleUntil until
 * the next destination is current. It then checks the recorded request's method, path and JSON
 * body. tearDown clears the base-URL property and shuts the server down.
 */
package at.ixvalor.android.login

import android.os.Looper.getMainLooper
import android.widget.EditText
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import at.ixvalor.android.BaseApplication
import at.ixvalor.android.R
import at.ixvalor.android.SessionTokens
import at.ixvalor.android.ViewIds
import at.ixvalor.android.common.internal.di.modules.NetworkModule
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** LoginActivity's steps that the backend asks for: accepting changed terms, entering a new tax id. */
@RunWith(RobolectricTestRunner::class)
class LoginStepsTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        System.clearProperty(NetworkModule.API_BASE_URL_PROPERTY)
        server.shutdown()
    }

    /**
     * The property is set before the activity is created, so its network calls go to the mock
     * server. Navigating after create but before start, resume and visible makes the chosen step
     * the first screen shown. The single queued 204 answers the step's one PUT.
     */
    private fun open(destination: Int): Pair<LoginActivity, NavController> {
        server.enqueue(MockResponse().setResponseCode(204))
        server.start()
        System.setProperty(NetworkModule.API_BASE_URL_PROPERTY, server.url("/").toString())
        val controller = Robolectric.buildActivity(LoginActivity::class.java).create()
        val activity = controller.get()
        // these steps follow a log-in whose customer profile asked for them: the session has its token
        SessionTokens.set(activity.application as BaseApplication, "tok-1")
        val navController = (activity.supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment).navController
        navController.navigate(destination)
        controller.start().resume().visible()
        shadowOf(getMainLooper()).idle()
        return activity to navController
    }

    /** Runs the main thread (the server answers meanwhile) until done holds, for up to 20 s. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // Sleeps 20 ms between idles so the server's answer, which arrives on another thread, can
        // be posted to the main looper. The final 600 ms advance runs delayed work, such as
        // debounced click handling, before the assertions.
        while (!done() && System.currentTimeMillis() < end) { shadowOf(getMainLooper()).idle(); Thread.sleep(20) }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun acceptedTermsAreSentAndTheFormShows() {
        val (activity, navController) = open(R.id.terms_and_conditions_fragment)
        activity.requireViewById<android.view.View>(R.id.button).performClick()
        // After its PUT succeeds, the terms step goes back to the login form.
        idleUntil { navController.currentDestination!!.id == ViewIds.login_fragment }

        // takeRequest returns the first request the server received, so the asserted PUT must be
        // the step's first call.
        val request = server.takeRequest()
        assertEquals("PUT /v1/customer/products/ixvalor", "${request.method} ${request.path}")
        assertEquals("""{"acceptTermsAndConditions":true}""", request.body.readUtf8())
        assertEquals(ViewIds.login_fragment, navController.currentDestination!!.id)
    }

    @Test
    fun validTaxIdIsSentAndTheSuccessStepShows() {
        val (activity, navController) = open(R.id.change_tax_id_manual_fragment)
        // The body's taxId carries this value unchanged.
        activity.requireViewById<EditText>(R.id.edit_text).setText("RSSMRA80A01H501U")
        activity.requireViewById<android.view.View>(R.id.submit_button).performClick()
        idleUntil { navController.currentDestination!!.id == R.id.changeTaxIdSuccessFragment }

        val request = server.takeRequest()
        assertEquals("PUT /v1/customer/taxid", "${request.method} ${request.path}")
        assertEquals("""{"taxId":"RSSMRA80A01H501U"}""", request.body.readUtf8())
        assertEquals(R.id.changeTaxIdSuccessFragment, navController.currentDestination!!.id)
    }
}

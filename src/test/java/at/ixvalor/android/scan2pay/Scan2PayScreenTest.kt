/*
 * Runs the Scan2Pay flow under Robolectric against an HTTP backend whose base URL reaches the app
 * through NetworkModule's system property. The first test serves one JSON answer from a
 * MockWebServer, pushes a scanned code into the scanner's view model, accepts the terms, and waits
 * for the payment screen. The second starts a Backend with Backend.SEED and opens PaymentActivity
 * from a view intent. tearDown clears the property and shuts the mock server down after each test.
 */
package at.ixvalor.android.scan2pay

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper.getMainLooper
import android.util.Base64
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import at.ixvalor.android.R
import at.ixvalor.android.ViewIds
import at.ixvalor.android.common.internal.di.modules.NetworkModule
import at.ixvalor.android.scan2pay.scanner.ScannedPaymentEvent
import at.ixvalor.android.scan2pay.scanner.ScannerFragmentViewModel
import backend.Backend
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Scan2Pay: a scanned code is validated by the backend, the terms are accepted, and the payment info is shown; a payment
 * link opened from outside shows the payment of the reference it carries.
 */
@RunWith(RobolectricTestRunner::class)
class Scan2PayScreenTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        // Clears the base URL so a later test doesn't pick up this test's server address.
        System.clearProperty(NetworkModule.API_BASE_URL_PROPERTY)
        server.shutdown()
    }

    /**
     * Checks the condition after each idle and before each 50 ms sleep, for up to 400 rounds,
     * about 20 s. On timeout it returns silently and the following assertion reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            shadowOf(getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun scannedCodeShowsThePaymentInfoAfterTheTerms() {
        // validation and payment info share one path: the Base64 form of the text after "/qr?"
        val path = "/rest/api/v1/payments/" + Base64.encodeToString("REF-42".toByteArray(), Base64.NO_WRAP)
        // Only the computed path gets the JSON answer; any other request gets 404, so a path built
        // differently by the app shows up as a failed validation.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == path) MockResponse().setHeader("Content-Type", "application/json")
                    .setBody("""{"resultCode":0,"transactionAmount":12.50,"transactionCurrency":"EUR","paymentAmount":12.50,""" +
                        """"paymentAmountCurrency":"EUR","merchantName":"Cafe Ring","authContextId":"ctx-1"}""")
                else MockResponse().setResponseCode(404)
        }
        // The server must be started before url() is read. The property must be set before the
        // activity is built so that its network setup sees this address.
        server.start()
        System.setProperty(NetworkModule.API_BASE_URL_PROPERTY, server.url("/").toString())
        val activity = Robolectric.buildActivity(Scan2PayActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.payment_nav_host) as NavHostFragment
        // The scanner is the graph's start destination, so it is the primary fragment right after
        // setup.
        val scanner: Fragment = navHost.childFragmentManager.primaryNavigationFragment!!

        // the camera's analyzer hands each decoded code to the view model
        ViewModelProvider(scanner)[ScannerFragmentViewModel::class.java].actions.call(ScannedPaymentEvent("https://pay.example/qr?REF-42"))
        idleUntil { navHost.navController.currentDestination?.id == R.id.terms_destination }
        assertEquals(R.id.terms_destination, navHost.navController.currentDestination?.id)

        // Ticks the toggle to accept the terms, then presses the button. The 600 ms idle moves the
        // clock past the click debounce so the button's navigation goes through.
        activity.requireViewById<TextView>(R.id.toggle).performClick()
        activity.requireViewById<TextView>(R.id.button).performClick()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600))
        idleUntil { activity.findViewById<TextView>(ViewIds.footerText)?.text?.toString() == "Cafe Ring" }

        assertEquals(R.id.payment_destination, navHost.navController.currentDestination?.id)
        assertEquals("Cafe Ring", activity.requireViewById<TextView>(ViewIds.footerText).text.toString())
        // Two requests in total, the validation and the payment info, both on the one path the
        // dispatcher answers.
        assertEquals(2, server.requestCount)
    }

    @Test
    fun paymentLinkOpensThePaymentOfItsReference() {
        // try/finally stops the backend even when the wait or the assertion fails.
        val backend = Backend.start(0, Backend.SEED)
        try {
            System.setProperty(NetworkModule.API_BASE_URL_PROPERTY, backend.url())
            val context = ApplicationProvider.getApplicationContext<Context>()
            // Stores the terms as accepted in the preferences named "d", since this test expects
            // the link to reach the payment without a terms step.
            context.getSharedPreferences("d", 0).edit().putBoolean("key_accepted_terms_and_conditions", true).commit()
            // The reference is the text after "/qr?" in the intent's data URI, and the backend is
            // expected to answer it with the merchant name asserted below.
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.vendor.example/qr?CAFE-RING-0042"), context, PaymentActivity::class.java)
            val activity = Robolectric.buildActivity(PaymentActivity::class.java, link).setup().get()
            idleUntil { activity.findViewById<TextView>(ViewIds.footerText)?.text?.toString() == "Cafe Ring" }

            assertEquals("Cafe Ring", activity.requireViewById<TextView>(ViewIds.footerText).text.toString())
        } finally {
            backend.stop()
        }
    }
}

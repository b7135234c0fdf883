/*
 * Runs the whole MainActivity against a MockWebServer that answers only the card-info path. The
 * server's URL is passed through the NetworkModule base-URL system property, which is set before
 * the activity is built. After a customer is logged in, the test navigates to the order graph and
 * polls until the fee text appears. It then clicks continue and polls again for the name and
 * address. tearDown clears the property and shuts the server down, so the address does not carry
 * over into other tests.
 */
package at.ixvalor.android.feature.mastercard.order

import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.navigation.findNavController
import at.ixvalor.android.BaseApplication
import at.ixvalor.android.R
import at.ixvalor.android.SessionTokens
import at.ixvalor.android.common.internal.di.modules.NetworkModule
import at.ixvalor.android.core.common.login.CustomerInfo
import at.ixvalor.android.core.common.model.MobilePhoneNumber
import at.ixvalor.android.main.MainActivity
import java.time.Duration
import java.util.Date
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

/** The Mastercard order flow in MainActivity: the info screen shows the fee from the backend, continue opens the order with the address. */
@RunWith(RobolectricTestRunner::class)
class OrderCardScreenTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        System.clearProperty(NetworkModule.API_BASE_URL_PROPERTY)
        server.shutdown()
    }

    /**
     * Polls up to 400 times with a 50 ms sleep between rounds, about 20 s in all. Each round idles
     * the main looper so results posted there get rendered. It returns as soon as the text
     * contains part. Otherwise it returns the last text, or "" when the view is absent, so a
     * failed assertion shows what was actually on screen.
     */
    private fun waitForText(activity: MainActivity, id: Int, part: String): String {
        repeat(400) {
            shadowOf(getMainLooper()).idle()
            val text = activity.findViewById<TextView>(id)?.text?.toString()
            if (text != null && text.contains(part)) return text
            Thread.sleep(50)
        }
        return activity.findViewById<TextView>(id)?.text?.toString().orEmpty()
    }

    @Test
    fun orderInfoShowsTheFeeAndContinueShowsTheAddress() {
        // the backend answers the card-info request with the ordering information as error 400220411
        server.dispatcher = object : Dispatcher() {
            // Only paths ending in /mastercard/load get the 400 body, and every other request gets
            // 404. The screens under test must therefore need nothing but that one call.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath.endsWith("/mastercard/load")) MockResponse().setResponseCode(400)
                    .setHeader("Content-Type", "application/json")
                    .setBody("""{"errorCode":400220411,"payload":{"customer":{"name":"Anna Berg","address":{"street":"Ring 1",""" +
                        """"zipCode":"1010","city":"Vienna","country":"AT"}},"orderingInformation":{"annualFee":{"value":9.90,"currencyCode":"EUR"}}}}""")
                else MockResponse().setResponseCode(404)
        }
        server.start()
        System.setProperty(NetworkModule.API_BASE_URL_PROPERTY, server.url("/").toString())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The session token and logged-in customer are set before navigating, so the order screen
        // makes its request with a session in place.
        SessionTokens.set(activity.application as BaseApplication, "tok-1")
        activity.session.login(CustomerInfo("anna", "Anna", "Berg", Date(0), 7, "AT", MobilePhoneNumber("+43", "1"), emptyMap(), false,
            null, "key", "FULL", null, emptyMap(), false, true, false, "ACTIVE"))
        activity.findNavController(R.id.main_nav).navigate(MastercardOrderNavigation.rootRoute.fullRoute)

        // Waits only for a "9" to appear, then compares the whole sentence. The payload's value
        // 9.90 and currencyCode EUR show up as "9.90 EUR".
        assertEquals("The card costs 9.90 EUR per year.", waitForText(activity, R.id.subtitle_text, "9"))

        activity.requireViewById<TextView>(R.id.btn_start_order_process).performClick()
        // Advances the clock 600 ms, past the click debounce the other screen tests also wait out,
        // so the navigation triggered by the click has run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals("Anna Berg", waitForText(activity, R.id.summary_text, "Anna"))
        // The footer joins the payload's zipCode and city with a space: "1010" and "Vienna" give
        // "1010 Vienna".
        assertEquals("1010 Vienna", activity.requireViewById<TextView>(R.id.footer_text).text.toString())
    }
}

/*
 * Exercises the pay step of Scan2PayActivity against a MockWebServer whose address reaches the app
 * through NetworkModule's base URL property. The pay helper installs a dispatcher, logs in by
 * storing a session token, navigates to the pay destination with a payment reference, waits for
 * the payment info and taps the button. Each test passes only the answer to the payment POST, then
 * checks where navigation ends or what the dialog shows. Two recursive helpers collect texts from
 * a view tree and click a view by its text.
 */
package at.ixvalor.android.scan2pay.pay

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import at.ixvalor.android.BaseApplication
import at.ixvalor.android.R
import at.ixvalor.android.SessionTokens
import at.ixvalor.android.common.internal.di.modules.NetworkModule
import at.ixvalor.android.scan2pay.Scan2PayActivity
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Scan2Pay's pay step after log-in: the customer's payment info from the backend, then the payment and its outcome. */
@RunWith(RobolectricTestRunner::class)
class PayScreenTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        System.clearProperty(NetworkModule.API_BASE_URL_PROPERTY)
        server.shutdown()
    }

    /** Runs the main thread (the server answers meanwhile) until done holds, for up to 20 s, then past the click debounce. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // Wall-clock time is used instead of a round count so the sleeps give the server's threads
        // real time. The final 600 ms idle always runs, even when done already holds at the start.
        while (!done() && System.currentTimeMillis() < end) { shadowOf(getMainLooper()).idle(); Thread.sleep(20) }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /**
     * Walks the tree depth first. A TextView yields its own text, and buttons count because they
     * extend TextView; a group yields its children's texts in order; any other view yields
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Logs in with an access token, opens the pay step for REF-42 and taps "Pay now"; the backend answers the payment with [payResponse]. */
    private fun pay(payResponse: MockResponse): NavHostFragment {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                // Any request whose Authorization header isn't exactly the token set below gets
                // 401, so the test also proves the app sends the stored token as it is, with no
                // prefix.
                request.getHeader("Authorization") != "tok-1" -> MockResponse().setResponseCode(401)
                request.path == "/rest/api/v1/customer/payments/UkVGLTQy" -> MockResponse().setHeader("Content-Type", "application/json")
                    .setBody("""{"transactionAmount":12.50,"transactionCurrency":"EUR","customerAmount":12.50,"customerCurrency":"EUR",""" +
                        """"bonusAmount":0,"surcharge":0.50,"totalAmount":13.00,"merchantName":"Cafe Ring","authContextId":"ctx-1"}""")
                // The payment must be a POST to the pay path with a non-empty identifier query
                // parameter. Missing either one, the request falls to 404 instead of the test's
                // payResponse.
                request.method == "POST" && request.requestUrl!!.encodedPath == "/rest/api/v1/payments/pay/UkVGLTQy" &&
                    !request.requestUrl!!.queryParameter("threatMetrixIdentifier").isNullOrEmpty() -> payResponse
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        System.setProperty(NetworkModule.API_BASE_URL_PROPERTY, server.url("/").toString())
        val activity = Robolectric.buildActivity(Scan2PayActivity::class.java).setup().get()
        // Set once the activity exists, because it takes the application, and before navigating to
        // the pay step, whose requests must carry the token.
        SessionTokens.set(activity.application as BaseApplication, "tok-1")
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.payment_nav_host) as NavHostFragment
        navHost.navController.navigate(R.id.pay_destination, bundleOf("paymentReference" to "REF-42"))
        // The step is ready when the merchant label shows the dispatcher's merchant. The total
        // label must then read 13.00, the response's totalAmount, which is the 12.50 transaction
        // plus the 0.50 surcharge.
        idleUntil { activity.findViewById<TextView>(R.id.text_label_9)?.text?.toString() == "Cafe Ring" }
        assertEquals("Cafe Ring", activity.requireViewById<TextView>(R.id.text_label_9).text.toString())
        assertEquals("13.00", activity.requireViewById<TextView>(R.id.text_label_3).text.toString())
        activity.requireViewById<View>(R.id.button).performClick()
        // The payment ends one of two ways, a move away from the pay destination or a shown
        // dialog. Waiting for either lets both tests share this helper.
        idleUntil { navHost.navController.currentDestination?.id != R.id.pay_destination || ShadowDialog.getLatestDialog()?.isShowing == true }
        return navHost
    }

    @Test
    fun paymentShowsTheSuccessStatus() {
        // A bare 200 with no body counts as a successful payment and leads to the status
        // destination.
        val navHost = pay(MockResponse().setResponseCode(200))
        assertEquals(R.id.status_destination, navHost.navController.currentDestination?.id)
    }

    @Test
    fun tooLittleBalanceLeadsToThePinTopUp() {
        // A 400 whose JSON carries errorCode 2004 keeps the customer on the pay step and shows a
        // sheet instead.
        val navHost = pay(MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
            .setBody("""{"errorCode":2004}"""))
        assertEquals(R.id.pay_destination, navHost.navController.currentDestination?.id)
        // The sheet is the latest dialog, and its decor view holds the whole tree for texts and
        // click to search.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(sheet).contains("Not enough money"))

        // The result isn't checked, so a missing button shows up as the timeout in the wait below.
        click(sheet, "Top up with PIN")
        idleUntil { navHost.navController.currentDestination?.id == R.id.pin_top_up_destination }
        assertEquals(R.id.pin_top_up_destination, navHost.navController.currentDestination?.id)
    }

    /**
     * any stops at the first subtree that handled the click, so at most one view is clicked. For a
     * match, performClick's result is returned.
     */
    private fun click(view: View, text: String): Boolean = when {
        view is TextView && view.text.toString() == text -> view.performClick()
        view is ViewGroup -> (0 until view.childCount).any { click(view.getChildAt(it), text) }
        else -> false
    }
}

/*
 * Runs the password login through LoginActivity against a MockWebServer that records every request
 * in arrival order. It answers login and profile and returns 404 for anything else. It then builds
 * MainActivity and navigates to the Mastercard order route to trigger further calls. The profile
 * request splits the list: it and every request after it must carry the access token in
 * Authorization, and one must have the user name, with its space percent-encoded, in its path.
 */
package at.ixvalor.android

import android.app.Activity
import android.util.Base64
import android.widget.TextView
import androidx.navigation.findNavController
import at.ixvalor.android.common.internal.di.modules.NetworkModule
import at.ixvalor.android.feature.mastercard.order.MastercardOrderNavigation
import at.ixvalor.android.login.LoginActivity
import at.ixvalor.android.main.MainActivity
import java.util.concurrent.CopyOnWriteArrayList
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

/**
 * After a password log-in through the form, the logged-in customer's requests carry the session's access token, and a
 * path with {userName} goes out with the customer's user name.
 */
@RunWith(RobolectricTestRunner::class)
class SessionRequestsTest {

    private val server = MockWebServer()
    /**
     * MockWebServer dispatches on its own threads while the test thread reads the list, so a
     * copy-on-write list gives each read a consistent snapshot.
     */
    private val requests = CopyOnWriteArrayList<RecordedRequest>()
    /**
     * Shaped as a JWT: three dot-separated parts, the middle one the URL-safe Base64 of a payload
     * whose sub is 4711, with no padding or line breaks.
     */
    private val accessToken = "e30." + Base64.encodeToString("""{"sub":"4711"}""".toByteArray(),
        Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + ".sig"

    @After
    fun tearDown() {
        System.clearProperty(NetworkModule.API_BASE_URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun loggedInRequestsCarryTheTokenAndTheUserName() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                val json = MockResponse().setHeader("Content-Type", "application/json")
                // Matches on the encoded path only, so query strings and methods do not affect the
                // answer.
                return when (request.requestUrl!!.encodedPath) {
                    "/auth/rest/login" -> json.setBody("""{"accessToken":"$accessToken","refreshToken":"r1","devicePublicId":"device-1"}""")
                    "/v2/customer/profile" -> json.setBody("""{"userName":"anna maria","firstName":"Anna","lastName":"Berg",""" +
                        """"customerId":4711,"countryCode":"AT","config":{},"isFirstLogin":false,""" +
                        """"salesforceMarketingCloudContactKey":"k","kycLevel":"FULL","status":"ACTIVE"}""")
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        System.setProperty(NetworkModule.API_BASE_URL_PROPERTY, server.url("/").toString())
        // The user name contains a space, so the later path check sees it as "anna%20maria".
        StartApp.storePreferences("d:key_user_name=anna maria,key_country_code=AT")

        // the launcher sends the known user to the login form: password, data consent, no biometrics
        val login = StartApp.launch(StartApp.intentFor("")) as LoginActivity
        login.requireViewById<TextView>(R.id.password).text = "s3cret"
        login.requireViewById<TextView>(R.id.submit).performClick()
        runTasksUntil { login.findViewById<TextView>(R.id.left_button) != null }
        login.requireViewById<TextView>(R.id.left_button).performClick()
        runTasksUntil { login.findViewById<TextView>(R.id.btn_skip) != null }
        login.requireViewById<TextView>(R.id.btn_skip).performClick()
        runTasksUntil { login.isFinishing }
        // A successful login ends with RESULT_OK; the profile fetch was the first request made
        // with the new token.
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        val profile = requests.first { it.requestUrl!!.encodedPath == "/v2/customer/profile" }
        assertEquals(accessToken, profile.getHeader("Authorization"))

        // the dashboard, then the Mastercard order with the customer's user name in its path
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // More than two requests means the login, the profile and at least one dashboard call have
        // arrived.
        runTasksUntil { requests.size > 2 }
        main.findNavController(R.id.main_nav).navigate(MastercardOrderNavigation.rootRoute.fullRoute)
        runTasksUntil { requests.any { it.requestUrl!!.encodedPath.endsWith("/mastercard/load") } }

        // Everything after the profile request; the profile itself was checked above.
        val loggedIn = requests.drop(requests.indexOf(profile) + 1)
        assertTrue(loggedIn.isNotEmpty())
        // The request path is the assertion message, so a failure names the request that lacked
        // the token.
        loggedIn.forEach { assertEquals(it.path, accessToken, it.getHeader("Authorization")) }
        // The {userName} segment is filled with the customer's user name, "anna maria", and its
        // space is sent percent-encoded.
        assertTrue(loggedIn.any { it.requestUrl!!.encodedPath == "/api/v2/customers/anna%20maria/mastercard/load" })
    }
}

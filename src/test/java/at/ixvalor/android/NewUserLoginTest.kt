package at.ixvalor.android

import android.os.Looper.getMainLooper
import android.widget.TextView
import at.ixvalor.android.common.internal.di.modules.NetworkModule
import at.ixvalor.android.login.LoginActivity
import at.ixvalor.android.welcome.WelcomeActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user who never logged in (no country saved yet) opens the login form from the welcome screen; a refused log-in shows its error text. */
@RunWith(RobolectricTestRunner::class)
class NewUserLoginTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        System.clearProperty(NetworkModule.API_BASE_URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun refusedLoginShowsItsErrorText() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.requestUrl!!.encodedPath == "/auth/rest/login") MockResponse().setResponseCode(400)
                    .setHeader("Content-Type", "application/json").setBody("""{"errorCode":99,"payload":{}}""")
                else MockResponse().setResponseCode(404)
        }
        server.start()
        System.setProperty(NetworkModule.API_BASE_URL_PROPERTY, server.url("/").toString())

        val welcome = StartApp.launch(StartApp.intentFor("")) as WelcomeActivity
        welcome.requireViewById<TextView>(R.id.btn_account).performClick()
        shadowOf(getMainLooper()).idle()
        val login = StartApp.launchOnly(shadowOf(welcome).nextStartedActivity) as LoginActivity
        login.requireViewById<TextView>(R.id.user_name).text = "nina"
        login.requireViewById<TextView>(R.id.password).text = "wrong"
        login.requireViewById<TextView>(R.id.submit).performClick()
        val end = System.currentTimeMillis() + 10_000
        while (login.findViewById<TextView>(R.id.snackbar_text) == null && System.currentTimeMillis() < end) {
            if (shadowOf(getMainLooper()).isIdle) Thread.sleep(10) else shadowOf(getMainLooper()).runOneTask()
        }

        assertEquals("Something went wrong. Please try again later.", login.requireViewById<TextView>(R.id.snackbar_text).text.toString())
    }
}

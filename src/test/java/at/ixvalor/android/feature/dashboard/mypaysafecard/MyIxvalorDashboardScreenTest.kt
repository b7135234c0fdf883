package at.ixvalor.android.feature.dashboard.mypaysafecard

import android.os.Looper.getMainLooper
import android.widget.TextView
import at.ixvalor.android.BaseApplication
import at.ixvalor.android.R
import at.ixvalor.android.SessionTokens
import at.ixvalor.android.common.internal.di.modules.NetworkModule
import at.ixvalor.android.core.common.login.CustomerInfo
import at.ixvalor.android.core.common.model.MobilePhoneNumber
import at.ixvalor.android.main.MainActivity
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

/** A logged-in customer's MainActivity shows the My Ixvalor tab with the balance loaded from the backend. */
@RunWith(RobolectricTestRunner::class)
class MyIxvalorDashboardScreenTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        System.clearProperty(NetworkModule.API_BASE_URL_PROPERTY)
        server.shutdown()
    }

    @Test
    fun dashboardShowsTheBalanceFromTheBackend() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl!!.encodedPath) {
                "/v1/customer/account/balance" ->
                    MockResponse().setBody("""{"currency":"EUR","balance_for_payment":12.50,"balance_for_cashout":12.50}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        System.setProperty(NetworkModule.API_BASE_URL_PROPERTY, server.url("/").toString())

        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        SessionTokens.set(controller.get().application as BaseApplication, "tok-1")
        controller.get().session.login(CustomerInfo("anna", "Anna", "Berg", Date(0), 7, "AT", MobilePhoneNumber("+43", "1"), emptyMap(),
            false, null, "key", "FULL", null, emptyMap(), false, false, false, "ACTIVE"))
        val activity = controller.start().resume().visible().get()
        for (i in 0 until 50) {
            shadowOf(getMainLooper()).idle()
            if (activity.findViewById<TextView>(R.id.tv_balance_amount)?.text?.toString()?.contains("12") == true) break
            Thread.sleep(50)
        }

        assertEquals("12.50", activity.requireViewById<TextView>(R.id.tv_balance_amount).text.toString())
        assertEquals("EUR", activity.requireViewById<TextView>(R.id.tv_currency).text.toString())
    }
}

/*
 * Logs in through the welcome screen and the login form, clicks through the two screens that
 * follow, and waits until the backend records a device for the customer. It then hands the
 * messaging service a new token and waits for that device's record to hold it. The test keeps one
 * reference to the device's JSON object and polls it, so the final check relies on the backend
 * updating that object in place.
 */
package at.ixvalor.android

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import at.ixvalor.android.common.push.PscFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A logged-in device's push token changes: the refresh, signed with the device key that the login registered, reaches
 * the backend stand-in once the network is there, and the stand-in keeps the new token for that device.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceTokenRefreshTest {

    @get:Rule val standIn = StandIn()

    @Test
    fun newTokenIsSentSignedWithTheDeviceKey() {
        val welcome = StartApp.launch(StartApp.intentFor(""))
        welcome.requireViewById<View>(R.id.btn_account).performClick()
        shadowOf(getMainLooper()).idle()
        val login = StartApp.launchOnly(shadowOf(welcome).nextStartedActivity)
        login.requireViewById<TextView>(R.id.user_name).text = "anna"
        login.requireViewById<TextView>(R.id.password).text = "Vienna-2025"
        login.requireViewById<View>(R.id.submit).performClick()
        // The two buttons appear one after the other. Each is awaited for up to 10 000 ms and
        // clicked in this order.
        for (button in listOf(R.id.left_button, R.id.btn_skip)) {
            runTasksUntil(10_000) { login.findViewById<View>(button) != null }
            login.requireViewById<View>(button).performClick()
        }
        // A lambda, so each poll rereads the devices object, which stays null until the login
        // registers a device.
        val devices = { standIn.backend.customer("anna").getAsJsonObject("devices") }
        runTasksUntil(10_000) { devices() != null }
        // single() fails unless exactly one device is registered.
        val device = devices().entrySet().single().value.asJsonObject
        assertNotNull(device.get("encodedPublicKey").asString)

        // setupService creates the service outside any activity, and onNewToken is then called as
        // it would be for a token change.
        Robolectric.setupService(PscFirebaseMessagingService::class.java).onNewToken("rotated-token")
        runTasksUntil(10_000) { device.get("deviceToken").asString == "rotated-token" }

        assertEquals("rotated-token", device.get("deviceToken").asString)
    }
}

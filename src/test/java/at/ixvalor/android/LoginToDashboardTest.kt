/*
 * Walks from the welcome screen to the dashboard. Robolectric only records started activities, so
 * the test launches the login screen itself, fills and submits it, and clicks through consent and
 * the biometric skip until it finishes. It then feeds that result back to the welcome activity,
 * which starts MainActivity. The dashboard is checked once a transaction named Steam is shown.
 */
package at.ixvalor.android

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import at.ixvalor.android.main.MainActivity
import at.ixvalor.android.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the launcher a seeded customer logs in against the backend stand-in and MainActivity's dashboard shows her e-wallet. */
@RunWith(RobolectricTestRunner::class)
class LoginToDashboardTest {

    @get:Rule val standIn = StandIn()

    @Test
    fun seededCustomerLogsInAndSeesHerBalanceAndTransactions() {
        val welcome = StartApp.launch(StartApp.intentFor("")) as WelcomeActivity
        welcome.requireViewById<View>(R.id.btn_account).performClick()
        shadowOf(getMainLooper()).idle()
        // Kept because receiveResult must be given the same intent the welcome activity started.
        val toLogin = shadowOf(welcome).nextStartedActivity
        val login = StartApp.launchOnly(toLogin)
        login.requireViewById<TextView>(R.id.user_name).text = "anna"
        login.requireViewById<TextView>(R.id.password).text = "Vienna-2025"
        login.requireViewById<View>(R.id.submit).performClick()
        runTasksUntil { login.findViewById<View>(R.id.left_button) != null }
        login.requireViewById<View>(R.id.left_button).performClick()
        runTasksUntil { login.findViewById<View>(R.id.btn_skip) != null }
        login.requireViewById<View>(R.id.btn_skip).performClick()
        runTasksUntil { login.isFinishing }
        // Delivers the login's result code and intent to the welcome activity as its activity
        // result; the idle below lets it react by starting the next activity.
        shadowOf(welcome).receiveResult(toLogin, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        shadowOf(getMainLooper()).idle()

        val main = StartApp.launchOnly(shadowOf(welcome).nextStartedActivity) as MainActivity
        runTasksUntil { text("Steam") != null }
        // Balance and currency are shown in separate text views, unlike the signed transaction
        // amount "-19.99 EUR".
        assertEquals("125.40", main.requireViewById<TextView>(R.id.tv_balance_amount).text.toString())
        assertEquals("EUR", main.requireViewById<TextView>(R.id.tv_currency).text.toString())
        assertNotNull(text("-19.99 EUR"))
    }
}

package at.ixvalor.android

import android.os.Looper.getMainLooper
import android.widget.TextView
import at.ixvalor.android.login.LoginActivity
import at.ixvalor.android.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user who never logged in (no country saved yet) opens the login form from the welcome screen; a wrong password, refused by the backend stand-in, shows its error text. */
@RunWith(RobolectricTestRunner::class)
class NewUserLoginTest {

    @get:Rule val standIn = StandIn()

    @Test
    fun refusedLoginShowsItsErrorText() {
        val welcome = StartApp.launch(StartApp.intentFor("")) as WelcomeActivity
        welcome.requireViewById<TextView>(R.id.btn_account).performClick()
        shadowOf(getMainLooper()).idle()
        val login = StartApp.launchOnly(shadowOf(welcome).nextStartedActivity) as LoginActivity
        login.requireViewById<TextView>(R.id.user_name).text = "anna"
        login.requireViewById<TextView>(R.id.password).text = "wrong"
        login.requireViewById<TextView>(R.id.submit).performClick()
        runTasksUntil { login.findViewById<TextView>(R.id.snackbar_text) != null }

        assertEquals("Something went wrong. Please try again later.", login.requireViewById<TextView>(R.id.snackbar_text).text.toString())
    }
}

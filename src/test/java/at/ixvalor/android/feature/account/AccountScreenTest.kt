package at.ixvalor.android.feature.account

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import at.ixvalor.android.R
import at.ixvalor.android.core.common.login.CustomerInfo
import at.ixvalor.android.core.common.model.MobilePhoneNumber
import at.ixvalor.android.login.LoginActivity
import at.ixvalor.android.main.MainActivity
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** MainActivity opens the account screen (injected version label); its logout ends the session and opens the login. */
@RunWith(RobolectricTestRunner::class)
class AccountScreenTest {

    @Test
    fun accountScreenShowsVersionAndLogoutOpensLogin() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.session.login(CustomerInfo("anna", "Anna", "Berg", Date(0), 7, "AT", MobilePhoneNumber("+43", "1"), emptyMap(), false,
            null, "key", "FULL", null, emptyMap(), false, false, false, "ACTIVE"))
        activity.findNavController(R.id.main_nav).navigate(AccountNavigation.accountRoute.fullRoute)
        shadowOf(getMainLooper()).idle()
        shadowOf(activity).clearNextStartedActivities()

        assertEquals("Version 24.9.0 (237) store release", activity.requireViewById<TextView>(R.id.title_text).text.toString())
        assertEquals("Account details",
            (activity.requireViewById<ViewGroup>(R.id.cv_account_details).getChildAt(0) as TextView).text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.requireViewById<View>(R.id.btn_logout).performClick()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(false, activity.session.isLoggedIn())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}

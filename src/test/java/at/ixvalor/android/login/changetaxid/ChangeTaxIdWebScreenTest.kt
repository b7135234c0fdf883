package at.ixvalor.android.login.changetaxid

import android.content.Intent
import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import at.ixvalor.android.R
import at.ixvalor.android.ViewIds
import at.ixvalor.android.login.LoginActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** LoginActivity's change-tax-id step shows its message; its button opens the given web page and leaves the step. */
@RunWith(RobolectricTestRunner::class)
class ChangeTaxIdWebScreenTest {

    @Test
    fun changeTaxIdButtonOpensTheWebPage() {
        // the login form asks for this step when the backend wants a new tax id: it is opened before the form shows
        val controller = Robolectric.buildActivity(LoginActivity::class.java).create()
        val activity = controller.get()
        val navController = (activity.supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment).navController
        navController.navigate(R.id.change_tax_id_web_fragment, bundleOf("url" to "https://tax.example/update"))
        controller.start().resume().visible()
        shadowOf(getMainLooper()).idle()

        assertEquals("Update tax ID", activity.requireViewById<TextView>(R.id.btn_change).text.toString())
        activity.requireViewById<TextView>(R.id.btn_change).performClick()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600))

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://tax.example/update", opened.dataString)
        assertEquals(false, navController.currentDestination!!.id == R.id.change_tax_id_web_fragment)
    }
}

package at.ixvalor.android

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import at.ixvalor.android.common.internal.di.modules.NetworkModule
import at.ixvalor.android.deeplink.DeepLinkHandlerActivity
import at.ixvalor.android.main.MainActivity
import at.ixvalor.android.welcome.WelcomeActivity
import backend.Backend
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the launcher anna logs in; the Account tab shows the promotion card that the stand-in's flag datafile sets out,
 * a tap hands its link to the app's deep-link handler and the close button hides it.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionCardTest {

    companion object {
        private lateinit var backend: Backend

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            backend = Backend.start(0, Backend.SEED)
            System.setProperty(NetworkModule.API_BASE_URL_PROPERTY, backend.url())
            System.setProperty(DaggerApplicationComponent.FEATURE_FLAG_DATAFILE_HOST_PROPERTY, backend.url().removeSuffix("/"))
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            System.clearProperty(NetworkModule.API_BASE_URL_PROPERTY)
            System.clearProperty(DaggerApplicationComponent.FEATURE_FLAG_DATAFILE_HOST_PROPERTY)
            backend.stop()
        }
    }

    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun View.withText(text: String): View? = when {
        !isShown -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** Taps the view, or the nearest clickable view holding it, past the app's 600 ms click debounce. */
    private fun tap(view: View) {
        var target = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700))
        target.performClick()
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun accountTabShowsTheServedPromotionWhichOpensItsLinkAndCloses() {
        val welcome = StartApp.launch(StartApp.intentFor("")) as WelcomeActivity
        tap(welcome.requireViewById(R.id.btn_account))
        val toLogin = shadowOf(welcome).nextStartedActivity
        val login = StartApp.launchOnly(toLogin)
        login.requireViewById<TextView>(R.id.user_name).text = "anna"
        login.requireViewById<TextView>(R.id.password).text = "Vienna-2025"
        tap(login.requireViewById(R.id.submit))
        runUntil { login.findViewById<View>(R.id.left_button) != null }
        tap(login.requireViewById(R.id.left_button))
        runUntil { login.findViewById<View>(R.id.btn_skip) != null }
        tap(login.requireViewById(R.id.btn_skip))
        runUntil { login.isFinishing }
        shadowOf(welcome).receiveResult(toLogin, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        shadowOf(getMainLooper()).idle()
        val main = StartApp.launchOnly(shadowOf(welcome).nextStartedActivity) as MainActivity

        val screen = main.window.decorView
        repeat(5) { // the tabs are built again as the login's session updates arrive: a user taps again
            if (screen.withText("Pay in stores with Scan2Pay") == null) {
                runUntil { screen.findViewById<View>(R.id.iban)?.isShown == true }
                tap(main.requireViewById(R.id.iban))
                runUntil { screen.withText("Pay in stores with Scan2Pay") != null }
            }
        }
        assertEquals("Scan the QR code at the till and pay from your balance.",
            (screen.withText("Scan the QR code at the till and pay from your balance.") as TextView).text)

        shadowOf(main).clearNextStartedActivities()
        tap(screen.withText("Pay in stores with Scan2Pay")!!)
        val link = shadowOf(main).nextStartedActivity
        assertEquals("pscapp://app?screen=scan2pay", link.dataString)
        assertEquals(DeepLinkHandlerActivity::class.java.name, main.packageManager.resolveActivity(link, 0)!!.activityInfo.name)

        tap(screen.findViewById<View>(R.id.close_button)!!)
        assertNull(screen.withText("Pay in stores with Scan2Pay"))
    }
}

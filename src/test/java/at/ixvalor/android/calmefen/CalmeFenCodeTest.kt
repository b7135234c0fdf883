package at.ixvalor.android.calmefen

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import at.ixvalor.android.R
import at.ixvalor.android.StandIn
import at.ixvalor.android.calmefen.ui.activity.CalmeFenActivity
import at.ixvalor.android.login.LoginActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The CalmeFen cash top-up (opened from the add-money entry or a store's details) shows the code made for the chosen amount, at its size. */
@RunWith(RobolectricTestRunner::class)
class CalmeFenCodeTest {

    companion object {
        /** Once for the class, before the Application starts, so its remote config (which switches CalmeFen on) comes from the stand-in. */
        @JvmField @ClassRule val standIn = StandIn()
    }

    @After
    fun passTheClickDebounce() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** Idles the main thread (and lets the stand-in answer) until [done] holds. */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun Activity.withText(text: String): View? {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(window.decorView)
    }

    /** Taps the view showing [text] once it shows, past the app's shared 600 ms click debounce. */
    private fun Activity.tap(text: String) {
        until { withText(text) != null }
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600))
        var view = withText(text)!!
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    @Test
    fun codeForTheChosenAmountIsShown() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.requireViewById<TextView>(R.id.user_name).text = "anna"
        login.requireViewById<TextView>(R.id.password).text = "Vienna-2025"
        login.requireViewById<View>(R.id.submit).performClick()
        login.tap("Allow all")
        login.tap("Not now")
        until { login.isFinishing }

        val calmeFen = Robolectric.buildActivity(CalmeFenActivity::class.java,
            CalmeFenActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        calmeFen.tap("50.00")
        until { calmeFen.findViewById<TextView>(R.id.item_label)?.text?.isNotEmpty() == true }

        val code = standIn.backend.section("shop", "anna").getAsJsonArray("calmefenCodes")[0].asJsonObject
        assertEquals("50.00 EUR", calmeFen.requireViewById<TextView>(R.id.subtitle_text).text.toString())
        assertEquals(code["value"].asString + code["checkdigit"].asString,
            calmeFen.requireViewById<TextView>(R.id.item_label).text.toString().replace(" ", ""))
        // the barcode is drawn at the size it was rendered for
        val barcode = calmeFen.requireViewById<ImageView>(R.id.item_icon)
        assertEquals(barcode.drawable.intrinsicWidth, barcode.width)
    }
}

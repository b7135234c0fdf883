package at.ixvalor.android

import android.content.Context
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import at.ixvalor.android.welcome.WelcomeActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Before any login, the welcome screen's "Check balance" shows a seeded PIN's balance from the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WelcomeBalanceCheckTest {

    @get:Rule val standIn = StandIn()

    @Test
    fun checkBalanceBeforeLoginShowsThePinsBalance() {
        // the welcome screen's feedback prompt answered before
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("d", 0).edit()
            .putBoolean("key_feedback_chooser_shown", true).commit()
        // The cast holds only if the chain of started activities ends on the welcome screen.
        val welcome = StartApp.launch(StartApp.intentFor("")) as WelcomeActivity
        welcome.requireViewById<View>(R.id.cv_check_balance).performClick()
        shadowOf(getMainLooper()).idle()
        welcome.requireViewById<TextView>(R.id.input_field).text = "0000111122224444"
        // Runs the tasks the text change posted before the button is clicked.
        shadowOf(getMainLooper()).idle()
        welcome.requireViewById<View>(R.id.primary_button).performClick()
        // runTasksUntil does not fail when time runs out, so a dialog that never appears fails on
        // the next line instead.
        runTasksUntil(10_000) { ShadowDialog.getLatestDialog() != null }
        assertEquals("This PIN has 35.50 EUR available. Do you want to add it to your account?",
            ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.subtitle_text).text.toString())
    }
}

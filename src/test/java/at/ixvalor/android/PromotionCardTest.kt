package at.ixvalor.android

import android.widget.TextView
import at.ixvalor.android.deeplink.DeepLinkHandlerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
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
        @JvmField @ClassRule val standIn = StandIn(flags = true)
    }

    @Test
    fun accountTabShowsTheServedPromotionWhichOpensItsLinkAndCloses() {
        val main = logIn()
        openTab(R.id.iban, "Pay in stores with Scan2Pay")
        assertEquals("Scan the QR code at the till and pay from your balance.",
            (text("Scan the QR code at the till and pay from your balance.") as TextView).text)

        shadowOf(main).clearNextStartedActivities()
        tap("promotion") { text("Pay in stores with Scan2Pay") }
        val link = shadowOf(main).nextStartedActivity
        assertEquals("pscapp://app?screen=scan2pay", link.dataString)
        assertEquals(DeepLinkHandlerActivity::class.java.name, main.packageManager.resolveActivity(link, 0)!!.activityInfo.name)

        tap("close") { id(R.id.close_button) }
        assertNull(text("Pay in stores with Scan2Pay"))
    }
}

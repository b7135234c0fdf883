package at.ixvalor.android

import android.widget.TextView
import at.ixvalor.android.common.internal.di.modules.NetworkModule
import at.ixvalor.android.deeplink.DeepLinkHandlerActivity
import backend.Backend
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

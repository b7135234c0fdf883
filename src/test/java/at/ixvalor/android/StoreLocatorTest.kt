package at.ixvalor.android

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import at.ixvalor.android.forceappupdate.ForceAppUpdateActivity
import at.ixvalor.android.storelocator.ui.activity.StoreLocatorActivity
import host.HostPermissionDialog
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The welcome screen's store locator, once the location is allowed, lists the stand-in's stores nearest the device first, page by page; a store's details show its route. */
@RunWith(RobolectricTestRunner::class)
class StoreLocatorTest {

    @get:Rule val standIn = StandIn()

    /** The welcome screen's store locator, the location allowed. */
    private fun openTheStoreLocator(): StoreLocatorActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // the welcome screen's feedback prompt answered before; the device's last GPS fix is at Karlsplatz
        context.getSharedPreferences("d", 0).edit().putBoolean("key_feedback_chooser_shown", true).commit()
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 48.2; longitude = 16.37 })
        val welcome = StartApp.launch(StartApp.intentFor(""))
        welcome.requireViewById<View>(R.id.cv_store_locator).performClick()
        shadowOf(getMainLooper()).idle()
        // launchOnly rather than launch, so the locator's own permission request stays queued as
        // its next started activity for the next line.
        val locator = StartApp.launchOnly(shadowOf(welcome).nextStartedActivity) as StoreLocatorActivity
        HostPermissionDialog.allow(locator, shadowOf(locator).nextStartedActivity)
        return locator
    }

    @Test
    fun storeLocatorListsTheStoresAroundTheDevice() {
        val locator = openTheStoreLocator()
        val list = locator.requireViewById<RecyclerView>(R.id.refresh_recycler)
        runUntil(millis = 10_000) { list.childCount > 0 }
        // The first page holds 10 stores.
        assertEquals(10, locator.getStoreCount())
        assertEquals("Trafik Karlsplatz", list.getChildAt(0).requireViewById<TextView>(R.id.detail_text).text.toString())

        // scrolled to its end, the list asks for page 2 and holds both pages
        list.scrollBy(0, 20_000)
        runUntil("page 2") { locator.getStoreCount() > 10 }
        // Both pages together hold 14 stores, so page 2 adds 4.
        assertEquals(14, locator.getStoreCount())
        list.scrollToPosition(0)
        shadowOf(getMainLooper()).idle()
        // Back at the top, the nearest store is still first, so page 2 was added after page 1 and
        // did not replace it.
        assertEquals("Trafik Karlsplatz", list.getChildAt(0).requireViewById<TextView>(R.id.detail_text).text.toString())
    }

    @Test
    fun showRouteOpensTheRouteToTheStore() {
        val locator = openTheStoreLocator()
        tap("a store") { text("Trafik Karlsplatz") }
        // launchOnly keeps the intents the details screen starts queued, so the route's intent can
        // be read below.
        val details = StartApp.launchOnly(shadowOf(locator).nextStartedActivity)
        tap("route") { text("Show route") }
        // The destination is the store's position, not the device's fix of 48.2, 16.37.
        assertEquals("http://maps.google.com/maps?daddr=48.20066,16.36929", shadowOf(details).nextStartedActivity.dataString)
    }

    @Test
    fun aRetiredAppClientIsSentToTheForcedUpdateScreen() {
        // Set before the locator opens, so the app's first store search already sees the retired
        // client.
        standIn.backend.state.getAsJsonObject("config").addProperty("clientRetired", true) // the stores' search: 20006
        val locator = openTheStoreLocator()
        // peek rather than next, so the intent stays queued for launchOnly on the next line.
        runUntil("forced update") { shadowOf(locator).peekNextStartedActivity()?.component?.className == ForceAppUpdateActivity::class.java.name }
        val update = StartApp.launchOnly(shadowOf(locator).nextStartedActivity)
        shows(update.getString(R.string.force_app_update_message))
    }
}

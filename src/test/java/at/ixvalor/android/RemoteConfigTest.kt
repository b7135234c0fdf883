package at.ixvalor.android

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.internal.modules.ApplicationContextModule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start loads the flags of the customer who logged in before (by customer number) and saves them for the
 * country; a later start that gets no answer reads the saved flags back.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    @get:Rule val standIn = StandIn(pointAtStart = false)

    private fun startFlags(): app.config.RemoteConfigCache {
        val graph = DaggerApplicationComponent.builder()
            .applicationContextModule(ApplicationContextModule(ApplicationProvider.getApplicationContext())).build()
        graph.remoteConfigUpdater().build().toBlocking().lastOrDefault(null)
        return graph.remoteConfigCacheProvider.get()
    }

    @Test
    fun customersFlagsAreSavedAndReadBackWithoutAnAnswer() {
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("d", Context.MODE_PRIVATE).edit()
            .putLong("key_customer_id", 10004711).putString("key_country_code", "AT").commit()
        standIn.pointTheApp()
        // the stand-in's flags for anna (AT) turn the upgrade on, which the built-in table does not know
        assertTrue(startFlags().getFlag("UPGRADE_ENABLED"))

        standIn.backend.stop()
        val offline = startFlags()
        assertTrue(offline.getFlag("UPGRADE_ENABLED"))
        assertFalse(offline.getFlag("PINVENTORY_ENABLED", true))
    }
}

/*
 * Hosts the app-to-app verification fragment in the navigation host of a real activity, with a
 * token passed as the start argument. It then clicks the fragment's secondary button and inspects
 * the result and finish state the activity is left with.
 */
package at.ixvalor.android.feature.googlepay.apptoappverification

import android.app.Activity
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.injection.LayoutIds
import at.ixvalor.android.R
import at.ixvalor.android.content.ui.activity.InformationActivity
import at.ixvalor.android.feature.googlepay.model.CardInfo
import at.ixvalor.android.feature.googlepay.model.DeviceInfo
import at.ixvalor.android.feature.googlepay.model.TokenInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** "Later" on the app-to-app prompt reports "declined" to the calling wallet and closes the activity. */
@RunWith(RobolectricTestRunner::class)
class AppToAppVerificationTest {

    @Test
    fun laterReportsDeclinedAndFinishes() {
        // InformationActivity supplies the nav host fragment whose controller gets a new graph
        // below.
        val activity = Robolectric.buildActivity(InformationActivity::class.java).setup().get()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // A one-destination graph built in code, so the verification fragment is the start screen
        // and receives the graph's start arguments.
        val graph = navController.createGraph(startDestination = "verify") {
            fragment<AppToAppVerificationFragment>("verify")
        }
        // Minimal TokenInfo: most fields are null, with a device name, last four card digits and a
        // token reference set.
        val token = TokenInfo(
            "wallet-token", "Google", null, null, null,
            DeviceInfo(null, null, "Pixel"), CardInfo(null, "1234"), null, "token-ref"
        )
        // The token is handed over as a start argument under the key token_info.
        navController.setGraph(graph, bundleOf("token_info" to token))
        // Idling the main looper runs the pending fragment transaction, so the screen exists
        // before it is looked up.
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // NavHostFragment sets its current destination as the primary navigation fragment of its
        // child fragment manager, which is why the screen is looked up there.
        val screen = host.childFragmentManager.primaryNavigationFragment as AppToAppVerificationFragment

        // The !! fails the test at once if the layout has no view with the secondary button id.
        screen.requireView().findViewById<View>(LayoutIds.secondaryButton)!!.performClick()
        // past the shared 600 ms click debounce, so later tests' clicks are not swallowed
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)

        assertTrue(activity.isFinishing)
        // Declining is reported as RESULT_CANCELED, with the string declined in the
        // BANKING_APP_ACTIVATION_RESPONSE extra.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertEquals("declined", shadowOf(activity).resultIntent.getStringExtra("BANKING_APP_ACTIVATION_RESPONSE"))
    }
}

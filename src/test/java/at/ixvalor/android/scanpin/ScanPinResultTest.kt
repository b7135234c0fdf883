/*
 * Checks that ScanPinFragment hands a PIN back through the navigation back stack. The test hosts
 * the fragment in InformationActivity's nav host and replaces the graph with two route
 * destinations. It opens the scan fragment on top of a plain one and submits a PIN through the
 * fragment's presenter. It then expects the scan fragment to be popped and the PIN to sit in the
 * saved state of the entry below.
 */
package at.ixvalor.android.scanpin

import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import at.ixvalor.android.R
import at.ixvalor.android.content.ui.activity.InformationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A PIN read from scanned text goes back to the previous destination under "key_pin". */
@RunWith(RobolectricTestRunner::class)
class ScanPinResultTest {

    @Test
    fun scannedPinIsReturnedToPreviousDestination() {
        val activity = Robolectric.buildActivity(InformationActivity::class.java).setup().get()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        // Replacing the graph keeps the test free of the activity's own destinations. "start" is
        // an empty Fragment that only receives the result.
        navController.graph = navController.createGraph(startDestination = "start") {
            fragment<Fragment>("start")
            fragment<ScanPinFragment>("scan")
        }
        navController.navigate("scan")
        // Idling lets the navigation finish, so the scan fragment is the host's primary fragment
        // when it is looked up.
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val scanPin = host.childFragmentManager.primaryNavigationFragment as ScanPinFragment

        // The scanned text's groups, split by spaces and a hyphen, must end up as the 16 digits
        // asserted below. !! fails the test at once if extractPin finds no PIN.
        scanPin.scanPinPresenter.submitPin(ScanPinPresenter.extractPin("PIN: 1234 5678-9012 3456")!!)
        ShadowLooper.idleMainLooper()

        assertEquals("start", navController.currentDestination?.route)
        assertEquals("1234567890123456", navController.currentBackStackEntry?.savedStateHandle?.get<String>("key_pin"))
    }
}

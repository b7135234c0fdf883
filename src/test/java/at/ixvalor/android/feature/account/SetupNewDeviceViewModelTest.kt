/*
 * Tests the proceed step of SetupNewDeviceViewModel. It uses a FakeSecurityApi whose revokeDevice
 * returns a chosen Result and records each id it is given. proceed() builds the view model on real
 * preferences with the setup-in-progress flag raised, a SessionLogout whose only listener counts
 * logouts, and an unconfined dispatcher. It then presses proceed, drains the main looper and
 * returns the first state, the logout count and the flag. A successful revoke must log out once
 * and clear the flag; a failed one must show the error and log nobody out.
 */
package at.ixvalor.android.feature.account

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.core2.PreferencesStore
import at.ixvalor.android.core.common.DispatcherProvider
import at.ixvalor.android.core.common.SessionLogout
import at.ixvalor.android.core.common.session.SessionListener
import at.ixvalor.android.core.common.session.SessionListenerNotifier
import at.ixvalor.android.feature.account.security.SecurityApi
import at.ixvalor.android.feature.account.security.trusteddevices.newdevice.SetupNewDeviceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import storage.PreferencesAuthenticationStorage

@RunWith(RobolectricTestRunner::class)
class SetupNewDeviceViewModelTest {

    /**
     * Every member except revokeDevice throws, so the test fails if proceeding calls any other
     * security endpoint.
     */
    private class FakeSecurityApi(private val result: Result<Unit>) : SecurityApi {
        val revoked = mutableListOf<String>()
        override suspend fun revokeDevice(devicePublicId: String): Result<Unit> {
            revoked += devicePublicId
            return result
        }
        override suspend fun getSecurityOverview() = error("not used")
        override suspend fun getGamblingBlockStatus() = error("not used")
        override suspend fun activateGamblingBlock() = error("not used")
        override suspend fun deactivateGamblingBlock() = error("not used")
    }

    private fun proceed(result: Result<Unit>, api: FakeSecurityApi = FakeSecurityApi(result)): Triple<SetupNewDeviceViewModel.ViewState, Int, Boolean> {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val preferences = PreferencesStore(context, "account-test", Context.MODE_PRIVATE)
        // The flag is raised first, so the success test can see proceeding clear it.
        preferences.putBoolean("key_trusted_device_setup_in_progress", true)
        var logouts = 0
        // The only listener counts its calls, so logouts tells how often the session was ended.
        val logout = SessionLogout(SessionListenerNotifier(setOf(SessionListener { logouts++ })))
        // With Dispatchers.Unconfined, launched work starts in the caller's thread until it first
        // suspends; the looper idle after the press runs any work left on the main thread.
        val dispatchers = object : DispatcherProvider { override val dispatcher = Dispatchers.Unconfined }
        // The login stores this device's id; the revoke names that device, not the session's token.
        val storage = PreferencesAuthenticationStorage(preferences).apply { storeDevicePublicId("device-1") }
        val viewModel = SetupNewDeviceViewModel(logout, storage, api, dispatchers)

        viewModel.onProceedPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // first() takes the state current after the idle, which is the outcome of proceeding.
        val state = runBlocking { viewModel.state.first() }
        // The revoke names device-1 whether it then succeeds or fails.
        assertEquals(listOf("device-1"), api.revoked)
        // Read from the same storage, so it shows whether proceeding cleared the flag.
        return Triple(state, logouts, storage.isTrustedDeviceSetupInProgress)
    }

    @Test
    fun revokingTheDeviceLogsOutAndClearsTheSetupFlag() {
        val (state, logouts, inProgress) = proceed(Result.success(Unit))
        assertTrue(state.resetCompleted)
        assertFalse(state.isLoading)
        assertEquals(1, logouts)
        assertFalse(inProgress)
    }

    @Test
    fun aFailedRevokeShowsTheErrorAndStaysLoggedIn() {
        val (state, logouts, _) = proceed(Result.failure(IllegalStateException()))
        assertTrue(state.showError)
        assertFalse(state.resetCompleted)
        // The listener was never called: a failed revoke does not end the session.
        assertEquals(0, logouts)
    }
}

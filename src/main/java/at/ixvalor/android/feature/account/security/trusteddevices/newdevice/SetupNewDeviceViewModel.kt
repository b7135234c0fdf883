/*
 * Revokes this device's trusted-device registration and ends the session when the user proceeds.
 * onProceedPressed shows the loader, clears the stored setup-in-progress flag, asks the security
 * API to revoke the stored device id, then logs out and marks the reset complete on success, or
 * flags an error on failure. The screen observes state and reacts through bindViewState.
 */
package at.ixvalor.android.feature.account.security.trusteddevices.newdevice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.ixvalor.android.core.common.DispatcherProvider
import at.ixvalor.android.core.common.SessionLogout
import at.ixvalor.android.feature.account.security.SecurityApi
import authentication.AuthenticationStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SetupNewDeviceViewModel(
    private val logoutService: SessionLogout,
    private val authenticationStorage: AuthenticationStorage,
    private val api: SecurityApi,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    private val mutableState = MutableStateFlow(ViewState())
    /**
     * The read-only Flow view of the StateFlow replays the latest state to each new collector.
     */
    val state: Flow<ViewState> = mutableState

    private fun logout() {
        logoutService.logout()
    }

    fun onProceedPressed() {
        mutableState.update { it.copy(isLoading = true) }

        viewModelScope.launch {
            withContext(dispatcherProvider.dispatcher) {
                // The flag is cleared before the revoke call, so it stays false even when
                // revocation fails.
                authenticationStorage.isTrustedDeviceSetupInProgress = false
            }

            // Requires the device id stored at login; a null id throws here instead of reaching the
            // API.
            val result = api.revokeDevice(authenticationStorage.getDevicePublicId()!!)

            if (result.isSuccess) {
                logout()
                mutableState.update { it.copy(isLoading = false, resetCompleted = true) }
            }

            // A Result is either a success or a failure, so this branch and the one above never
            // both update the state.
            result.exceptionOrNull()?.also { mutableState.update { it.copy(isLoading = false, showError = true) } }
        }
    }

    data class ViewState(
        val isLoading: Boolean = false,
        val resetCompleted: Boolean = false,
        val showError: Boolean = false,
    )
}

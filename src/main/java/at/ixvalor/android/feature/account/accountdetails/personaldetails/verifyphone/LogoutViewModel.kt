/*
 * Gives the screen a Hilt-injected ViewModel whose one action, logout, only delegates to the
 * injected SessionLogout service and keeps no state of its own.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone

import androidx.lifecycle.ViewModel
import at.ixvalor.android.core.common.SessionLogout
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class LogoutViewModel @Inject constructor(
    private val logoutService: SessionLogout
) : ViewModel() {

    fun logout() {
        logoutService.logout()
    }
}

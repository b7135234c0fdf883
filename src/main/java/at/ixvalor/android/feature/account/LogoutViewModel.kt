/*
 * Provides a view model whose only action hands logout to the injected session service.
 */
package at.ixvalor.android.feature.account

import androidx.lifecycle.ViewModel
import at.ixvalor.android.core.common.SessionLogout

class LogoutViewModel(
    private val logoutService: SessionLogout
) : ViewModel() {

    fun logout() {
        logoutService.logout()
    }
}

/*
 * Clears stored authentication data, after notifying session listeners, when a login's customer
 * number differs from the stored one. A matching number leaves everything untouched.
 */
package at.ixvalor.android.authentication.shared

import at.ixvalor.android.core.common.session.SessionListenerNotifier
import storage.AuthenticationStorage

class CustomerDataPurger(
    private val authenticationStorage: AuthenticationStorage,
    private val sessionManager: SessionListenerNotifier
) {
    fun purge(customerNumber: Long) {
        if (authenticationStorage.storedCustomerNumber.isDifferentFrom(customerNumber)) {
            sessionManager.notifyListeners()
            authenticationStorage.clear()
        }
    }
}

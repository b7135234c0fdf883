/*
 * Keeps the logged-in customer in memory, both as a nullable field and as a state flow of
 * LoggedIn/LoggedOut. login maps the CustomerInfo and sets both, and onSessionUpdated clears both.
 * Every method that touches the field is synchronized on the instance, so the field and the flow
 * value change together. get and observeCustomer fail with NotAuthorized when no customer is held.
 */
package at.ixvalor.android.core.common.session

import at.ixvalor.android.core.common.login.CustomerInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import rx.Observable

class CustomerInMemorySession : CustomerSession, SessionListener {

    companion object {
        private val noCustomer: Customer? = null
    }

    private var customer: Customer? = null

    /**
     * Starts as LoggedOut. Being a StateFlow, it hands new collectors the latest state and skips a
     * value equal to the current one, so a second LoggedOut in a row is not emitted.
     */
    private val state = MutableStateFlow<SessionState>(SessionState.LoggedOut)

    @Synchronized
    override fun login(data: CustomerInfo) {
        val newCustomer = data.toCustomer()
        customer = newCustomer
        state.value = SessionState.LoggedIn(newCustomer)
    }

    @Synchronized
    override fun onSessionUpdated() {
        customer = noCustomer
        state.value = SessionState.LoggedOut
    }

    @Synchronized
    override fun observeCustomer(): Observable<Customer> {
        return if (isLoggedIn()) {
            // Observable.just captures the customer when this method runs, not when it is
            // subscribed to.
            Observable.just(customer)
        } else {
            Observable.error(NotAuthorized())
        }
    }

    @Synchronized
    override fun findCustomer(): Customer? = customer

    /**
     * Collectors get nothing until a login, because the flow starts as LoggedOut.
     */
    fun getLoggedInStates(): Flow<SessionState.LoggedIn> =
        state.filterIsInstance()

    // Emits true each time the session switches to the logged-out state.
    fun isLoggedInFlow(): Flow<Boolean> =
        state.filter { it is SessionState.LoggedOut }
            .map { true }

    @Synchronized
    fun isLoggedIn(): Boolean = customer != noCustomer

    @Synchronized
    @Throws(NotAuthorized::class)
    override fun get(): Customer {
        if (!isLoggedIn()) throw NotAuthorized()
        // The !! holds because isLoggedIn has just checked for non-null under the same reentrant
        // lock.
        return customer!!
    }

    sealed interface SessionState {
        data class LoggedIn(val customer: Customer) : SessionState
        object LoggedOut : SessionState
    }

}

package at.ixvalor.android.authentication

import android.os.Bundle
import androidx.navigation.NavDirections
import at.ixvalor.android.LayoutIds
import at.ixvalor.android.authentication.biometrics.BiometricNavigationMapper
import at.ixvalor.android.authentication.dataconsent.DataConsentResultHandler
import at.ixvalor.android.core.common.authentication.AuthenticationResult
import kotlin.jvm.JvmStatic

/**
 * Factory for creating authentication callbacks based on the provided [AuthenticationResult].
 */
object AuthenticationCallbacks {

    /**
     * Sentinel compared by identity in create(). A handler must return this exact instance to
     * pass; a fresh NoOpCallback would count as a real callback, and the class is private, so this
     * property is the only way to get one.
     */
    val noOpCallback: NavDirections = NoOpCallback()

    /**
     * Create a navigation callback for the given [AuthenticationResult].
     *
     * This involves iterating through all registered [AuthenticationResultHandler]s and checking if they
     * can handle the given authentication result. The first handler that returns a non-no-op callback is used.
     *
     * The default callback is [ActionAuthenticatedCallback], which is used when no other handler can handle the result.
     */
    @JvmStatic
    fun create(
        customer: AuthenticationResult
    ): NavDirections {
        // List order is priority: data consent is asked before biometrics, and the first real
        // callback wins.
        val authenticationCallbacks: List<AuthenticationResultHandler> = listOf(
            DataConsentResultHandler(),
            BiometricNavigationMapper()
        )
        for (handler in authenticationCallbacks) {
            val callback = handler.createCallback(customer)
            if (callback !== noOpCallback) {
                return callback
            }
        }
        // Reached only when every handler returned the sentinel.
        return ActionAuthenticatedCallback(customer)
    }

    private class NoOpCallback : NavDirections {
        override val actionId: Int get() = 0
        override val arguments: Bundle get() = Bundle()
    }

    private data class ActionAuthenticatedCallback(
        private val authenticationResult: AuthenticationResult
    ) : NavDirections {
        override val actionId: Int
            get() = LayoutIds.authenticatedAction

        override val arguments: Bundle
            get() = Bundle().apply {
                // Receivers must read this exact key, and AuthenticationResult has to be
                // Serializable for this call.
                putSerializable("authenticationResult", authenticationResult)
            }
    }

    /**
     * Interface for handling authentication results and determining if a callback should be created.
     * If not, a no-op callback is returned.
     */
    interface AuthenticationResultHandler {
        /**
         * Create a callback for the given [AuthenticationResult].
         */
        fun createCallback(result: AuthenticationResult): NavDirections
    }
}

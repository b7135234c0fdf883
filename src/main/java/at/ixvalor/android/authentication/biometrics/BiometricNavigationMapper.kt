/*
 * Turns an AuthenticationResult into the next navigation step. A result flagged as needing
 * biometric setup becomes a SetupDirections that carries that result to the biometric setup
 * action. Every other result gets AuthenticationCallbacks.noOpCallback.
 */
package at.ixvalor.android.authentication.biometrics

import android.os.Bundle
import androidx.navigation.NavDirections
import at.ixvalor.android.ViewIds
import at.ixvalor.android.authentication.AuthenticationCallbacks
import at.ixvalor.android.core.common.authentication.AuthenticationResult

/**
 * [BiometricNavigationMapper] maps any changes needed to the navigation case when handling
 * [AuthenticationResult]
 */
class BiometricNavigationMapper :
    AuthenticationCallbacks.AuthenticationResultHandler {

    override fun createCallback(result: AuthenticationResult): NavDirections {
        return when {
            result.setupBiometricAuthenticationRequired -> {
                SetupDirections(result)
            }
            else -> AuthenticationCallbacks.noOpCallback
        }
    }

    private class SetupDirections(private val authenticationResult: AuthenticationResult) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                // The key must match the one SetupBiometricAuthenticationFragment reads back in
                // completeWithResult, and putSerializable requires AuthenticationResult to be
                // Serializable.
                putSerializable("authenticationResult", authenticationResult)
            }
        override val actionId: Int
            get() = ViewIds.action_setup_biometric_authentication

        /**
         * Equality depends only on the class and the carried result, which keeps it consistent
         * with hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SetupDirections

            if (authenticationResult != other.authenticationResult) return false

            return true
        }

        override fun hashCode(): Int {
            return authenticationResult.hashCode()
        }

        override fun toString(): String {
            return "Direction(authenticationResult=$authenticationResult)"
        }
    }
}

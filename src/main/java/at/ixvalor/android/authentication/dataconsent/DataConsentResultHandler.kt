/*
 * Picks where navigation goes after authentication. A result with consent already given gets the
 * no-op callback; otherwise the result gets a direction to the data consent action, with the whole
 * result serialized into its arguments.
 */
package at.ixvalor.android.authentication.dataconsent

import android.os.Bundle
import androidx.navigation.NavDirections
import at.ixvalor.android.ViewIds
import at.ixvalor.android.authentication.AuthenticationCallbacks
import at.ixvalor.android.core.common.authentication.AuthenticationResult

class DataConsentResultHandler : AuthenticationCallbacks.AuthenticationResultHandler {
    override fun createCallback(result: AuthenticationResult): NavDirections {
        return if (result.consentGiven) {
            AuthenticationCallbacks.noOpCallback
        } else {
            ActionDataConsent(result)
        }
    }

    /**
     * Data class equality compares the carried result, so directions for equal results are equal.
     */
    private data class ActionDataConsent(
        private val authenticationResult: AuthenticationResult
    ) : NavDirections {
        override val actionId: Int get() = ViewIds.action_data_consent

        /**
         * Builds a fresh Bundle on every read; the receiving side must use the same key.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putSerializable("authenticationResult", this@ActionDataConsent.authenticationResult)
        }
    }
}

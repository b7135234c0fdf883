/*
 * Defines the closed set of outcomes that checkout can signal: success, a generic error, strong
 * customer authentication challenge or setup required, two insufficient-funds cases, PIN top-up
 * events and clearing an alert. The authentication cases keep the raw error and turn it into
 * challenge or setup data only when asked.
 */
package at.ixvalor.android.feature.iban.checkout

import app.sca.StrongCustomerAuthenticationChallengeData
import app.sca.StrongCustomerAuthenticationSetupData
import app.sca.toScaChallengeData
import app.sca.toScaSetupData

internal sealed interface CheckoutEffect {
    data object CheckoutSuccess : CheckoutEffect

    data class ErrorEffect(val error: Throwable) : CheckoutEffect {
        /**
         * Replaces the data-class default name, so log output reads Error(...) rather than
         * ErrorEffect(...).
         */
        override fun toString(): String {
            return "Error(error=$error)"
        }
    }

    /**
     * The error stays private, so callers reach it only through toAuthenticationChallenge, which
     * converts it anew on each call.
     */
    data class StrongCustomerAuthenticationChallengeEffect(private val error: Throwable) : CheckoutEffect {
        fun toAuthenticationChallenge(): StrongCustomerAuthenticationChallengeData {
            return error.toScaChallengeData()
        }

        override fun toString(): String {
            return "StrongCustomerAuthenticationChallengeRequired(error=$error)"
        }
    }

    /**
     * Same pattern as the challenge case, but converts to setup data.
     */
    data class StrongCustomerAuthenticationSetupEffect(private val error: Throwable) : CheckoutEffect {
        fun toAuthenticationSetup(): StrongCustomerAuthenticationSetupData {
            return error.toScaSetupData()
        }

        override fun toString(): String {
            return "StrongCustomerAuthenticationSetupRequired(error=$error)"
        }
    }

    data object InsufficientFundsOnIbanAccountError : CheckoutEffect

    data object InsufficientFundsOnMypinsAccountError : CheckoutEffect

    data object PinTopUpEffect : CheckoutEffect {
        override fun toString(): String = "PinTopUp"
    }

    data object ClearAlert : CheckoutEffect {
        override fun toString(): String = "ClearAlert"
    }

    data object PinTopUpSuccess : CheckoutEffect {
        override fun toString(): String = "PinTopUpSuccess"
    }
}

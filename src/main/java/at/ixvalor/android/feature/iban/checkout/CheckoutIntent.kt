/*
 * Lists the user-side inputs to checkout: starting checkout with a given action, requesting a PIN
 * top-up, clearing an error and reporting whether a top-up succeeded.
 */
package at.ixvalor.android.feature.iban.checkout

internal sealed interface CheckoutIntent {
    data class CheckoutRequested(val action: CheckoutAction) : CheckoutIntent {
        override fun toString(): String {
            return "Checkout(action=$action)"
        }
    }

    data object PinTopUpRequested : CheckoutIntent {
        override fun toString(): String = "PinTopUp"
    }

    data object ClearErrorIntent : CheckoutIntent {
        override fun toString(): String = "ClearError"
    }

    data class PinTopUpResult(val pinTopUpSuccess: Boolean) : CheckoutIntent
}

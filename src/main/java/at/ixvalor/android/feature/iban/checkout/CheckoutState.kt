/*
 * Screen state: a ready checkout model, or nothing to show.
 */
package at.ixvalor.android.feature.iban.checkout

internal sealed interface CheckoutState {
    data class Success(val model: CheckoutModel) : CheckoutState
    object Empty : CheckoutState
}

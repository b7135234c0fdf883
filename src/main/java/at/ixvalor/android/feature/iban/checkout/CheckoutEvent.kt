/*
 * Lists the two user actions the checkout screen can send.
 */
package at.ixvalor.android.feature.iban.checkout

internal sealed interface CheckoutEvent {
    object Dismiss : CheckoutEvent
    object Retry : CheckoutEvent
}

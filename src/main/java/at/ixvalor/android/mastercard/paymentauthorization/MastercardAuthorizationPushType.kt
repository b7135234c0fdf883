/*
 * Enumerates the two authorization push kinds handled: adding a card, or a payment.
 */
package at.ixvalor.android.mastercard.paymentauthorization

enum class MastercardAuthorizationPushType {
    FIS_ADD_CARD_AUTHORIZATION,
    FIS_PAYMENT_AUTHORIZATION
}

/*
 * Carries the payment reference of a payment being submitted.
 */
package at.ixvalor.android.scan2pay.pay

data class Submit(val paymentReference: String)

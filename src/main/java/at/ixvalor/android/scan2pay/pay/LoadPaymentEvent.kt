/*
 * Marker object that, when sent through PayViewModel.actions, starts loading the payment info.
 */
package at.ixvalor.android.scan2pay.pay

object LoadPaymentEvent

/*
 * Wraps a scanned payment string as a ScannedValue, compared by value.
 */
package at.ixvalor.android.scan2pay.scanner

internal data class ScannedPaymentEvent(override val value: String) : ScannedValue

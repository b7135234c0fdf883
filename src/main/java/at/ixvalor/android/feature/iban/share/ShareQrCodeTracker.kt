/*
 * Single hook for recording that a QR code was shared.
 */
package at.ixvalor.android.feature.iban.share

interface ShareQrCodeTracker {

    fun trackShare()
}

/*
 * Receives a pin from ScanPinPresenter for display.
 */
package at.ixvalor.android.scanpin

interface ScanPinView {
    fun displayPin(pin: String)
}

package tracking

/**
 * Analytics events of the Mastercard activation screens and the Scan2Pay scanner.
 */
interface Tracker {
    /** The card was activated with the entered code. */
    fun trackActivation()

    /** The PIN for the activated card was requested by SMS. */
    fun onRequestPinSent()

    /** The user continued from the Mastercard order info screen to the order. */
    fun onContinueClick()

    /** A scanned Scan2Pay code was validated as a payment. */
    fun trackScanSuccess()

    /** A scanned Scan2Pay code was rejected; [error] describes why. */
    fun trackScanError(error: String)
}

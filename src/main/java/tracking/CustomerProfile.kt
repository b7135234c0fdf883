package tracking

/**
 * Analytics events of the Mastercard activation success screen.
 */
interface CustomerProfile {
    /** The user chose to top up the newly activated card. */
    fun trackTopUpClicked()
}

package tracking

/**
 * Analytics events of the Mastercard top-up from the myIxvalor balance.
 */
interface MastercardTopUpTracker {
    fun trackSuccess()

    /** A top-up failed with a backend error, given as text. */
    fun trackError(error: String)

    /** A top-up failed with an error that has no backend code. */
    fun trackUnknownError()
}

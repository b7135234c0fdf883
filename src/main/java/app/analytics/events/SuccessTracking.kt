package app.analytics.events

/**
 * Analytics event of the Mastercard order.
 */
interface SuccessTracking {
    fun trackSuccess()
}

package app.analytics.events

/**
 * Analytics event of a started Mastercard order.
 */
interface StartedTracking {
    fun trackStarted()
}

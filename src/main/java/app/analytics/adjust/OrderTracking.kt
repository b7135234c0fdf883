package app.analytics.adjust

/**
 * Tracks a Mastercard order.
 */
interface OrderTracking {
    fun trackOrder()
}

package app.analytics.adjust

/**
 * Tracks a Mastercard top-up.
 */
interface TopUpTracking {
    fun trackTopUp()
}

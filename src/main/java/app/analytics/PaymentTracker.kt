package app.analytics

/**
 * Reports a direct-load ("ixvalor direct") top-up; implemented by IxvalorTracker and AdjustIxvalorTracker.
 */
interface PaymentTracker {
    fun trackSuccess()
}

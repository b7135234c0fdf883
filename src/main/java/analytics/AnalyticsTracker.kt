package analytics

/**
 * Sends one analytics event made of three parts. The tree names it also tracking.AnalyticsTracker
 * (WelcomeActionTracker now imports this one).
 */
interface AnalyticsTracker : AnalyticsSink {
    override fun trackEvent(
        category: String,
        action: String,
        label: String,
    )

    fun trackEvent(
        category: String,
        action: String,
        label: String,
        value: String,
    )

    fun trackView(
        category: String,
        action: String,
        label: String,
    )
}

package analytics

/**
 * Where the app-start tracker (AppModule.provideAnalyticsTracker) sends its event; every [AnalyticsTracker] is one.
 */
interface AnalyticsSink {
    fun trackEvent(
        category: String,
        action: String,
        label: String,
    )
}

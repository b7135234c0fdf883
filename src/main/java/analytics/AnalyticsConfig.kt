package analytics

/**
 * The event that the app-start tracker (AppModule.provideAnalyticsTracker) sends each time the app starts.
 */
class AnalyticsConfig(val category: String, val action: String, val label: String)

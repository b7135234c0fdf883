package analytics

import android.util.Log

/**
 * The app's [AnalyticsTracker]. Google Analytics (v4) is not in the build, so this stand-in
 * writes each event to the log instead of sending it.
 */
class GoogleAnalyticsTracker : AnalyticsTracker {
    override fun trackEvent(
        category: String,
        action: String,
        label: String,
    ) {
        Log.i("Analytics", "$category / $action / $label")
    }

    override fun trackEvent(
        category: String,
        action: String,
        label: String,
        value: String,
    ) {
        Log.i("Analytics", "$category / $action / $label / $value")
    }

    override fun trackView(
        category: String,
        action: String,
        label: String,
    ) {
        Log.i("Analytics", "view $category / $action / $label")
    }
}

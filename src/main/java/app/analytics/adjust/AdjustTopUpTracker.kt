/*
 * Forwards each top-up to the wrapped tracker first, then reports it to Adjust as its own event.
 */
package app.analytics.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class AdjustTopUpTracker(private val tracker: AnalyticsTopUpTracking) : TopUpTracking {

    override fun trackTopUp() {
        tracker.trackTopUp()
        Adjust.trackEvent(AdjustEvent("top up Mastercard"))
    }
}

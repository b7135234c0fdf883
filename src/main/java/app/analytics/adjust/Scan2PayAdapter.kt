/*
 * Forwards each order to the wrapped ordering tracker first, then reports it to Adjust as its own
 * event.
 */
package app.analytics.adjust

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class Scan2PayAdapter(private val tracker: OrderingTracker) : OrderTracking {

    override fun trackOrder() {
        tracker.trackOrder()
        Adjust.trackEvent(AdjustEvent("order Mastercard now"))
    }
}

/*
 * Forwards each payment success to the wrapped tracker, then also reports it to Adjust.
 */
package app.analytics

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

class AdjustIxvalorTracker(private val tracker: IxvalorTracker): PaymentTracker {
    override fun trackSuccess() {
        tracker.trackSuccess()
        Adjust.trackEvent(AdjustEvent("ixvalor direct"))
    }
}

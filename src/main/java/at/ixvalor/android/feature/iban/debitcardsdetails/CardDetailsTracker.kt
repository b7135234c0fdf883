/*
 * Records card-details screen events by forwarding each callback to the analytics tracker as one
 * event whose label names the action taken. The CardDetailsEvents overrides let callers depend on
 * the interface, while the three methods without override are reachable only through this concrete
 * class.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails

import analytics.AnalyticsTracker

class CardDetailsTracker(
    private val tracker: AnalyticsTracker
) : CardDetailsEvents {

    /**
     * Every event shares this category and action, so reports can tell events apart only by the
     * label string passed as the third argument.
     */
    companion object {
        private const val CATEGORY = "carddetails"
        private const val ACTION = "ic"
    }

    override fun onChangePinSuccess() {
        tracker.trackEvent(CATEGORY, ACTION, "change pin success")
    }

    override fun onShowCardDetailsSelected() {
        tracker.trackEvent(CATEGORY, ACTION, "show card details selected")
    }

    override fun onShowCardDetailsSuccess() {
        tracker.trackEvent(CATEGORY, ACTION, "show card details success")
    }

    override fun onShowCardDetailsFailed() {
        tracker.trackEvent(CATEGORY, ACTION, "show card details fail")
    }

    override fun onChangePinFailed() {
        tracker.trackEvent(CATEGORY, ACTION, "change pin fail")
    }

    override fun onCancelChangePin() {
        tracker.trackEvent(CATEGORY, ACTION, "cancel on change pin")
    }

    fun onViewPinSelected() {
        tracker.trackEvent(CATEGORY, ACTION, "view pin selected")
    }

    override fun onCardSecuritySelected() {
        tracker.trackEvent(CATEGORY, ACTION, "card security selected")
    }

    fun onChangePinSelected() {
        tracker.trackEvent(CATEGORY, ACTION, "change pin selected")
    }

    fun onPinPageShown() {
        tracker.trackEvent(CATEGORY, ACTION, "PIN page shown")
    }
}

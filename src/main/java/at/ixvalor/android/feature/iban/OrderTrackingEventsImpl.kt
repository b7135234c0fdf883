/*
 * Sends analytics events for the card order flow through AnalyticsTracker. Every event here goes
 * out under the same section and screen and differs only by its label string. The IbanTracker
 * overrides cover the checkout, plan, address and delivery steps. The extra public methods record
 * payment and installment choices. Two dispatchers turn option ids from IbanIds into calls to
 * those methods, so callers can pass the ids they hold instead of picking a method.
 */
package at.ixvalor.android.feature.iban

import analytics.AnalyticsTracker

class OrderTrackingEventsImpl(private val tracker: AnalyticsTracker) : IbanTracker {

    /**
     * Section and screen sent with every event below; changing them moves all of this class's
     * events at once.
     */
    companion object {
        private const val SECTION = "order"
        private const val SCREEN = "ic"
    }

    override fun trackCancelOnCheckout() =
        tracker.trackEvent(SECTION, SCREEN, "cancel on checkout")

    override fun trackSwipePricePlans() =
        tracker.trackEvent(SECTION, SCREEN, "swipe between price plans")

    override fun trackCancelOnDelivery() =
        tracker.trackEvent(SECTION, SCREEN, "cancel on delivery")

    override fun trackSelectPlusPlan() =
        tracker.trackEvent(SECTION, SCREEN, "select plus price plan")

    override fun trackSelectStartPlan() =
        tracker.trackEvent(SECTION, SCREEN, "select start price plan")

    override fun trackOrderSuccess() =
        tracker.trackEvent(SECTION, SCREEN, "order success")

    override fun trackInsufficientFunds() =
        tracker.trackEvent(SECTION, SCREEN, "insufficient funds during order")

    override fun trackCancelOnAddress() =
        tracker.trackEvent(SECTION, SCREEN, "cancel on address")

    override fun trackNextOnAddress() =
        tracker.trackEvent(SECTION, SCREEN, "next on address")

    override fun trackEditAddress() =
        tracker.trackEvent(SECTION, SCREEN, "edit address")

    override fun trackDeliverySelected() =
        tracker.trackEvent(SECTION, SCREEN, "delivery selected")

    override fun trackCheckoutPay() =
        tracker.trackEvent(SECTION, SCREEN, "checkout pay")

    /**
     * This method and those below are not part of IbanTracker, so code holding only an IbanTracker
     * cannot reach them.
     */
    fun trackBankTransfer() =
        tracker.trackEvent(SECTION, SCREEN, "banktra")

    fun trackCardPayment() =
        tracker.trackEvent(SECTION, SCREEN, "cardpaym")

    fun trackCashPayment() =
        tracker.trackEvent(SECTION, SCREEN, "cashpaym")

    fun trackDailyPlan() = tracker.trackEvent(SECTION, SCREEN, "daily")

    fun trackEWallet() = tracker.trackEvent(SECTION, SCREEN, "ewallet")

    fun trackTwoXMonth() = tracker.trackEvent(SECTION, SCREEN, "2xmonth")

    fun trackTwoXWeek() = tracker.trackEvent(SECTION, SCREEN, "2xweek")

    fun trackOneXMonth() = tracker.trackEvent(SECTION, SCREEN, "1xmonth")

    fun trackOneXWeek() = tracker.trackEvent(SECTION, SCREEN, "1xweek")

    fun trackOther() = tracker.trackEvent(SECTION, SCREEN, "other")

    /**
     * Neither dispatcher calls this one, so it is sent only when called directly.
     */
    fun trackSkipOffer() = tracker.trackEvent(SECTION, SCREEN, "skipoffer")

    /**
     * Sends one event per id, in list order. An id that matches no branch is skipped silently, and
     * a repeated id sends its event again. For example, a list holding the card id twice fires two
     * card-payment events, and an empty list sends nothing.
     */
    fun trackPaymentOptions(options: List<Int>) {
        options.forEach {
            when (it) {
                IbanIds.optionCardPayment -> trackCardPayment()
                IbanIds.optionCashPayment -> trackCashPayment()
                IbanIds.optionBankTransfer -> trackBankTransfer()
                IbanIds.optionEWallet -> trackEWallet()
                IbanIds.optionOther -> trackOther()
            }
        }
    }

    /**
     * Maps a single installment id to its event. An id that matches no branch sends nothing.
     */
    fun trackInstallmentOption(option: Int) {
        when (option) {
            IbanIds.optionTwiceMonthly -> trackTwoXMonth()
            IbanIds.optionTwiceWeekly -> trackTwoXWeek()
            IbanIds.optionMonthly -> trackOneXMonth()
            IbanIds.optionWeekly -> trackOneXWeek()
            IbanIds.optionDaily -> trackDailyPlan()
        }
    }

}

/*
 * Implements MoneyTransferTracker by forwarding each transfer step to the analytics tracker as one
 * event. Every event carries the type "transfer", the source "ic" and a step-specific label. The
 * class keeps no state, and each method sends exactly one event with its own label constant.
 */
package app.payment.sepa

import analytics.AnalyticsTracker

class TransferAnalyticsTracker(private val tracker: AnalyticsTracker) : MoneyTransferTracker {

    /**
     * These labels are sent verbatim as the third trackEvent argument, so changing a value changes
     * the reported analytics data.
     */
    companion object {
        private const val TRANSFER_EVENT_TYPE = "transfer"
        private const val IC_SOURCE = "ic"
        private const val FAIL_IC_BALANCE = "fail ic transfer balance"
        private const val FAIL_IC_TRANSFER = "fail ic transfer"
        private const val SUCCESS_IC_TRANSFER = "success ic transfer"
        private const val SEND_ON_CHECKOUT = "send on checkout"
        private const val SEND_NEW_SELECTED = "send new selected"
        private const val CANCEL_ON_PAYMENT_DETAILS = "cancel on payment details"
        private const val NEXT_ON_PAYMENT_DETAILS = "next on payment details"
    }

    /**
     * Sends the balance-specific failure label, which is distinct from the generic
     * FAIL_IC_TRANSFER label sent by trackFailIcTransfer.
     */
    override fun trackFailIcBalance() {
        tracker.trackEvent(TRANSFER_EVENT_TYPE, IC_SOURCE, FAIL_IC_BALANCE)
    }

    override fun trackFailIcTransfer() {
        tracker.trackEvent(TRANSFER_EVENT_TYPE, IC_SOURCE, FAIL_IC_TRANSFER)
    }

    override fun trackSuccessIcTransfer() {
        tracker.trackEvent(TRANSFER_EVENT_TYPE, IC_SOURCE, SUCCESS_IC_TRANSFER)
    }

    /**
     * The send, cancel and next methods record user actions in the flow, while the methods above
     * record transfer outcomes.
     */
    override fun trackSendOnCheckout() {
        tracker.trackEvent(TRANSFER_EVENT_TYPE, IC_SOURCE, SEND_ON_CHECKOUT)
    }

    override fun trackSendNewSelected() {
        tracker.trackEvent(TRANSFER_EVENT_TYPE, IC_SOURCE, SEND_NEW_SELECTED)
    }

    override fun trackCancelOnPaymentDetails() {
        tracker.trackEvent(TRANSFER_EVENT_TYPE, IC_SOURCE, CANCEL_ON_PAYMENT_DETAILS)
    }

    override fun trackNextOnPaymentDetails() {
        tracker.trackEvent(TRANSFER_EVENT_TYPE, IC_SOURCE, NEXT_ON_PAYMENT_DETAILS)
    }
}

/*
 * Forwards each top-up analytics callback to the injected AnalyticsTracker as one event, with the
 * same process and method labels in every call and only the third argument changing per callback.
 * Through IbanTopUpAnalytics it covers the two option-selection events as well as the click,
 * success and error callbacks that come from the base view model's tracker.
 */
package at.ixvalor.android.feature.iban.topup

import analytics.AnalyticsTracker

class IbanTopUpAnalyticsTracker(
    private val tracker: AnalyticsTracker,
) : IbanTopUpAnalytics {

    override fun onBankTransferSelected() {
        tracker.trackEvent(TOP_UP_PROCESS, BANK_TRANSFER_METHOD, BANK_TRANSFER_PHASE)
    }

    override fun trackTopUpClicked() {
        tracker.trackEvent(TOP_UP_PROCESS, BANK_TRANSFER_METHOD, BANK_TOP_UP_CLICKED)
    }

    override fun trackTopUpSuccess() {
        tracker.trackEvent(TOP_UP_PROCESS, BANK_TRANSFER_METHOD, BANK_TOP_UP_SUCCESS)
    }

    override fun trackTopUpError(t: Throwable) {
        tracker.trackEvent(TOP_UP_PROCESS, BANK_TRANSFER_METHOD, BANK_TOP_UP_ERROR)
    }

    override fun onAccountSelected() {
        tracker.trackEvent(TOP_UP_PROCESS, BANK_TRANSFER_METHOD, ACCOUNT_SELECTED_PHASE)
    }

    /**
     * The phase strings are sent as they stand, so editing one changes the event that gets
     * reported.
     */
    companion object {
        private const val TOP_UP_PROCESS = "topup"
        private const val BANK_TRANSFER_METHOD = "ic"
        private const val BANK_TRANSFER_PHASE = "banktransfer selected"
        private const val BANK_TOP_UP_CLICKED = "add money checkout"
        private const val BANK_TOP_UP_SUCCESS = "success ic topup"
        private const val BANK_TOP_UP_ERROR = "fail ic topup"
        private const val ACCOUNT_SELECTED_PHASE = "mypaysafecard selected"
    }
}

/*
 * Reports the transaction-details menu's repay and repeat clicks to the analytics tracker as
 * events that share category "transfer" and action "ic" and differ only by label.
 */
package at.ixvalor.android.feature.dashboard.iban.transactiondetails.menu

import analytics.AnalyticsTracker

internal class DefaultTransactionDetailsMenuTracker(
    private val tracker: AnalyticsTracker,
) : TransactionDetailsMenuTracker {

    companion object {}
    override fun trackRepay() {
        tracker.trackEvent(
            category = "transfer",
            action = "ic",
            label = "repay",
        )
    }

    override fun trackRepeat() {
        tracker.trackEvent(
            category = "transfer",
            action = "ic",
            label = "repeat",
        )
    }
}

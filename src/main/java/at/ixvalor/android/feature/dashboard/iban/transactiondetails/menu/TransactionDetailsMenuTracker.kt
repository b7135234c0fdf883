package at.ixvalor.android.feature.dashboard.iban.transactiondetails.menu

/**
 * Analytics hooks for the menu buttons, each called before navigation.
 */
public interface TransactionDetailsMenuTracker {
    /**
     * Track the repay click.
     */
    public fun trackRepay()

    /**
     * Track the repeat click.
     */
    public fun trackRepeat()
}

package at.ixvalor.android.feature.dashboard

import at.ixvalor.android.feature.dashboard.iban.IbanTransaction

/**
 * These are the navigation actions the dashboard tabs can trigger.
 */
interface DashboardCallbacks {
    fun openTopUp()
    fun openPayout()
    fun openTransactionHistory()
    fun openProfile()
    fun openSettings()
    fun openNotifications()
    fun openHelp()
    fun openLimits()
    fun openBalanceDetails()
    fun openPay()
    /**
     * The uri parameter is nullable, so implementations must accept null.
     */
    fun openUri(uri: String?)
    fun openIbanDetails()
    fun openIbanStatements()
    fun openMoneyTransfer()
    fun openMastercardDetails()
    fun openMastercardPin()
    fun openMastercardSettings()
    fun openCardOrder()
    fun openCardActivation()
    fun openShop()
    /**
     * Receives the transaction the user selected.
     */
    fun openIbanTransaction(transaction: IbanTransaction)
    fun openVerification()
    fun openAccountUpgrade()
    fun openAddIxvalor()
    fun openCodeScanner()
    fun openFeeOverview()
    fun openLogin()
}

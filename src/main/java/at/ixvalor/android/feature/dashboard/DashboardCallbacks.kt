/*
 * Declares the navigation actions that the dashboard screens call on their host, with one method
 * per destination or event. Only navigateToMoneyTransfer and onUri take arguments: the first
 * carries an IbanTransaction and the second a string that may be null.
 */
package at.ixvalor.android.feature.dashboard

import at.ixvalor.android.feature.dashboard.iban.IbanTransaction

interface DashboardCallbacks {
    fun navigateToAccount()
    fun navigateToNotifications()
    fun navigateToLimitUpgrade()
    fun navigateToMyIxvalorAddMoney()
    fun navigateToPinShop()
    fun navigateToPinShopFlow()
    fun navigateToStoreLocator()
    fun navigateToMypscAllTransactions()
    fun navigateFromDashboardToScan2Pay()
    fun navigateFromDashboardToGiftCardShop()
    fun navigateToGiftCardShop()
    fun navigateToShopTransactionHistory()
    fun navigateToIbanTopUp()
    fun navigateToIbanMoneyTransfer()
    fun navigateToIbanShortcutMenu()
    fun navigateToIbanDebitCardsDetails()
    fun navigateToIbanRecommendPlan()
    fun navigateToIbanOrder()
    fun navigateToIbanTransactionHistory()
    fun navigateToMastercardTopUp()
    fun navigateToMastercardOrder()
    fun navigateToMastercardActivation()
    fun navigateToMastercardAllTransactions()
    fun navigateToError()
    fun navigateToPromo()
    /**
     * A 403 from the backend: the session is no longer valid, so the user logs in again.
     */
    fun navigateToLogin()
    fun navigateToMoneyTransfer(transaction: IbanTransaction)
    /**
     * The parameter is nullable, so each implementation has to handle a missing URI.
     */
    fun onUri(uri: String?)
}

package app.payment.sepa

/**
 * Analytics events of the IBAN money transfer flow (implemented by [TransferAnalyticsTracker]).
 */
interface MoneyTransferTracker {
    fun trackFailIcBalance()
    fun trackFailIcTransfer()
    fun trackSuccessIcTransfer()
    fun trackSendOnCheckout()
    fun trackSendNewSelected()
    fun trackCancelOnPaymentDetails()
    fun trackNextOnPaymentDetails()
}

package at.ixvalor.android.feature.iban

/**
 * Analytics events of the IBAN order flow (plan, address, delivery, checkout).
 */
interface IbanTracker {
    fun trackCancelOnCheckout()
    fun trackSwipePricePlans()
    fun trackCancelOnDelivery()
    fun trackSelectPlusPlan()
    fun trackSelectStartPlan()
    fun trackOrderSuccess()
    fun trackInsufficientFunds()
    fun trackCancelOnAddress()
    fun trackNextOnAddress()
    fun trackEditAddress()
    fun trackDeliverySelected()
    fun trackCheckoutPay()
}

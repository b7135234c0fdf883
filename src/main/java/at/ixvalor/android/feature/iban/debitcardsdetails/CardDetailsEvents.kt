package at.ixvalor.android.feature.iban.debitcardsdetails

/**
 * Analytics events of the debit card screens (implemented by [CardDetailsTracker]).
 */
interface CardDetailsEvents {
    fun onChangePinSuccess()
    fun onShowCardDetailsSelected()
    fun onShowCardDetailsSuccess()
    fun onShowCardDetailsFailed()
    fun onChangePinFailed()
    fun onCancelChangePin()
    fun onCardSecuritySelected()
}

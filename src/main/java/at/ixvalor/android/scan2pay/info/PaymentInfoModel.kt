/*
 * Display-ready payment details: formatted amounts with their currencies, merchant name and auth
 * context id.
 */
package at.ixvalor.android.scan2pay.info

data class PaymentInfoModel(
    val amountFormatted: String,
    val amountCurrency: String,
    val amountToBePaidFormatted: String,
    val amountToBePaidCurrency: String,
    val merchantName: String,
    val authContextId: String
)

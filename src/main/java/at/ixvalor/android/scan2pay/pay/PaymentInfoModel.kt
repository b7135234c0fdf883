package at.ixvalor.android.scan2pay.pay

/**
 * Ready-to-display strings for the payment summary, filled by PaymentInfoModelMapper from a
 * PaymentInfo.
 */
data class PaymentInfoModel(
    val amountFormatted: String,
    val amountCurrency: String,
    val currentPaymentFormatted: String,
    val bonusAmountFormatted: String,
    val transactionFeeFormatted: String,
    val amountToBePaidFormatted: String,
    val customerCurrency: String,
    val merchantName: String
)

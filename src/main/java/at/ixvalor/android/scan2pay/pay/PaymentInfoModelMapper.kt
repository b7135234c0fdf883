/*
 * Converts a PaymentInfo into display strings for the payment summary. Every amount goes through
 * the injected AmountFormatter, while the currency codes and merchant name are copied unchanged.
 */
package at.ixvalor.android.scan2pay.pay

import format.AmountFormatter

class PaymentInfoModelMapper(private val amountFormatter: AmountFormatter) {

    fun toModel(paymentInfo: PaymentInfo): PaymentInfoModel {
        return paymentInfo.run {
            PaymentInfoModel(
                amountFormatted = amountFormatter.formatAmount(transactionAmount),
                amountCurrency = transactionCurrency,
                currentPaymentFormatted = amountFormatter.formatAmount(customerAmount),
                bonusAmountFormatted = "-" + amountFormatter.formatAmount(bonusAmount),
                transactionFeeFormatted = amountFormatter.formatAmount(surcharge),
                amountToBePaidFormatted = amountFormatter.formatAmount(totalAmount),
                customerCurrency = customerCurrency,
                merchantName = merchantName
            )
        }
    }
}

package at.ixvalor.android.scan2pay.pay

import format.AmountFormatter

class PaymentInfoModelMapper(private val amountFormatter: AmountFormatter) {

    fun toModel(paymentInfo: PaymentInfo): PaymentInfoModel {
        return paymentInfo.run {
            // The bonus always gets a "-" prefix, so a zero bonus shows as "-" followed by the
            // formatted zero.
            PaymentInfoModel(
                amountFormatted = amountFormatter.format(transactionAmount),
                amountCurrency = transactionCurrency,
                currentPaymentFormatted = amountFormatter.format(customerAmount),
                bonusAmountFormatted = "-" + amountFormatter.format(bonusAmount),
                transactionFeeFormatted = amountFormatter.format(surcharge),
                amountToBePaidFormatted = amountFormatter.format(totalAmount),
                customerCurrency = customerCurrency,
                merchantName = merchantName
            )
        }
    }
}

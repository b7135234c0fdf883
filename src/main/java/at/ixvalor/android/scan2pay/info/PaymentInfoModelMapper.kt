/*
 * Converts a PaymentInfo into a PaymentInfoModel, formatting both amounts with the injected
 * AmountFormatter.
 */
package at.ixvalor.android.scan2pay.info

import format.AmountFormatter

class PaymentInfoModelMapper(private val amountFormatter: AmountFormatter) {

    /**
     * Only the two amounts are formatted; currencies, merchant name and auth context id pass
     * through unchanged.
     */
    fun toModel(paymentInfo: PaymentInfo): PaymentInfoModel {
        return PaymentInfoModel(
            amountFormatter.formatAmount(paymentInfo.transactionAmount),
            paymentInfo.transactionCurrency,
            amountFormatter.formatAmount(paymentInfo.paymentAmount),
            paymentInfo.paymentAmountCurrency,
            paymentInfo.merchantName,
            paymentInfo.authContextId
        )
    }

}

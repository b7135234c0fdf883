package app.transaction.sections

import at.ixvalor.android.feature.dashboard.iban.IbanTransaction
import at.ixvalor.android.feature.dashboard.iban.IbanTransaction.Type
import transactiondetails.DetailCardsSection

/**
 * Picks the detail-card layout for an IBAN transaction by its type: SEPA transfers show name,
 * IBAN and BIC; top-ups and ATM withdrawals the deposit/withdrawal method; card payments the
 * subtitle as details; person-to-person and other credits the recipient; fees and unknown types
 * the minimal layout.
 */
object TransactionItemMapper {

    fun mapToItems(transaction: IbanTransaction): Array<DetailCardsSection?> =
        when (transaction.getMappedType()) {
            Type.SEPA_OUT, Type.SEPA_DIRECT_DEBIT -> IbanDetailSections.getDebitDetailSections(transaction)
            Type.SEPA_IN -> IbanDetailSections.getCreditDetailSections(transaction)
            Type.TOP_UP_IXVALOR, Type.TOP_UP_PAYSAFECASH -> LabeledSections.getDepositSections(transaction)
            Type.ATM_WITHDRAWAL -> LabeledSections.getWithdrawalSections(transaction)
            Type.CARD_PAYMENT -> SubtitleDetailSections.sectionsFor(transaction)
            Type.PRODUCT_CANCELLATION -> SubtitleSections.sectionsFor(transaction)
            Type.P2P, Type.REIMBURSEMENT, Type.ORIGINAL_CREDIT_TRANSACTION, Type.XPAY_BONUS_TRANSFER ->
                TransactionSections.sectionsFor(transaction)
            else -> SimpleTransactionSections.sectionsFor(transaction)
        }.map { it }.toTypedArray()
}

/*
 * MoneyTransferPaymentDetailsBase.inject casts its generated component to this and calls it at
 * most once per fragment.
 */
package at.ixvalor.android.feature.iban.moneytransfer.paymentdetails;

public interface PaymentDetailsFragmentInjector {
  void injectFragment(MoneyTransferPaymentDetailsFragment fragment);
}

/*
 * Static helpers that each store one dependency directly into a field of a given
 * MoneyTransferPaymentDetailsFragment, replacing any earlier value; a null argument is stored as
 * given.
 */
package at.ixvalor.android.feature.iban.moneytransfer.paymentdetails;

import at.ixvalor.android.feature.iban.IbanFlowCallbacks;

import app.payment.sepa.MoneyTransferTracker;

public final class PaymentDetailsFragmentInjections {
  /**
   * The IbanFlowCallbacks argument is written to the ibanGlobalNavigator field.
   */
  public static void injectIbanFlowCallbacks(MoneyTransferPaymentDetailsFragment instance,
      IbanFlowCallbacks ibanGlobalNavigator) {
    instance.ibanGlobalNavigator = ibanGlobalNavigator;
  }

  public static void injectMoneyTransferTracker(MoneyTransferPaymentDetailsFragment instance,
      MoneyTransferTracker moneyTransferTracker) {
    instance.moneyTransferTracker = moneyTransferTracker;
  }
}

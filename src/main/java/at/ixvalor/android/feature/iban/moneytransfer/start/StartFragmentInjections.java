/*
 * Static helpers that each write one dependency into a field of a MoneyTransferStartFragment,
 * replacing earlier values without any checks.
 */
package at.ixvalor.android.feature.iban.moneytransfer.start;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

import app.payment.sepa.MoneyTransferTracker;

public final class StartFragmentInjections {
  public static void injectMoneyTransferTracker(MoneyTransferStartFragment instance,
      MoneyTransferTracker moneyTransferTracker) {
    instance.moneyTransferTracker = moneyTransferTracker;
  }

  /**
   * The BottomSheetAlerter is stored in the pscAlerter field.
   */
  public static void injectBottomSheetAlerter(MoneyTransferStartFragment instance,
      BottomSheetAlerter pscAlerter) {
    instance.pscAlerter = pscAlerter;
  }
}

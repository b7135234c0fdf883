/*
 * Static helper that stores the given BottomSheetAlerter in a
 * MoneyTransferRecipientDetailsFragment's bottomSheetAlerter field, replacing any earlier value;
 * null is stored unchanged.
 */
package at.ixvalor.android.feature.iban.moneytransfer.recipientdetails;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

public final class RecipientDetailsFragmentInjections {
  public static void injectBottomSheetAlerter(MoneyTransferRecipientDetailsFragment instance,
      BottomSheetAlerter bottomSheetAlerter) {
    instance.bottomSheetAlerter = bottomSheetAlerter;
  }
}

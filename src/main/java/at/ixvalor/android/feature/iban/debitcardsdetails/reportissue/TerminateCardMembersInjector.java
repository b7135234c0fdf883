/*
 * Assigns the given BottomSheetAlerter straight to the fragment's alerter field, with no check,
 * replacing any earlier value.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.reportissue;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

public final class TerminateCardMembersInjector  {
  public static void injectAlerter(TerminateCardFragment instance, BottomSheetAlerter alerter) {
    instance.alerter = alerter;
  }
}

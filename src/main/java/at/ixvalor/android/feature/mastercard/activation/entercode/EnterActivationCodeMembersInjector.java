/*
 * Assigns the given BottomSheetAlerter to the fragment's alerter field; whatever is passed, null
 * included, is stored.
 */
package at.ixvalor.android.feature.mastercard.activation.entercode;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

public final class EnterActivationCodeMembersInjector {
  public static void injectAlerter(EnterActivationCodeFragment instance,
      BottomSheetAlerter alerter) {
    instance.alerter = alerter;
  }
}

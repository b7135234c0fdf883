/*
 * Sets the fragment's alerter field to the given BottomSheetAlerter, replacing any value it held.
 */
package at.ixvalor.android.feature.mastercard.activation.requestpin;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

public final class RequestPinMembersInjector {
  public static void injectAlerter(RequestPinFragment instance, BottomSheetAlerter alerter) {
    instance.alerter = alerter;
  }
}

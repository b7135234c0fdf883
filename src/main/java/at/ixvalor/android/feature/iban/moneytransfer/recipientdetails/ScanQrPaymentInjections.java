/*
 * Static helper that writes the given BottomSheetAlerter into a ScanQrPaymentFragment's alerter
 * field; null is kept as given.
 */
package at.ixvalor.android.feature.iban.moneytransfer.recipientdetails;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

public final class ScanQrPaymentInjections {
  public static void injectBottomSheetAlerter(ScanQrPaymentFragment instance,
      BottomSheetAlerter alerter) {
    instance.alerter = alerter;
  }
}

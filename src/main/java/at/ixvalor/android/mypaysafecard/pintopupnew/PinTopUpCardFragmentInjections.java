/*
 * Static setter that stores a BottomSheetAlerter into a given PinTopUpCardFragment, replacing any
 * earlier value.
 */
package at.ixvalor.android.mypaysafecard.pintopupnew;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

public final class PinTopUpCardFragmentInjections {
  public static void setBottomSheetAlerter(PinTopUpCardFragment instance,
      BottomSheetAlerter bottomSheetAlerter) {
    instance.bottomSheetAlerter = bottomSheetAlerter;
  }
}

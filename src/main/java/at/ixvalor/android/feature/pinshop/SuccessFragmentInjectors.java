/*
 * Static setters that fill a SuccessFragment's bottomSheetAlerter and navigator fields;
 * injectCallbacks stores its PinShopCallbacks argument in navigator.
 */
package at.ixvalor.android.feature.pinshop;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

public final class SuccessFragmentInjectors {
  public static void injectBottomSheetAlerter(SuccessFragment instance,
      BottomSheetAlerter bottomSheetAlerter) {
    instance.bottomSheetAlerter = bottomSheetAlerter;
  }

  public static void injectCallbacks(SuccessFragment instance, PinShopCallbacks callbacks) {
    instance.navigator = callbacks;
  }
}

/*
 * Static setters that write a BottomSheetAlerter and a Refreshable into an OrderCardFragment's
 * package-visible fields.
 */
package at.ixvalor.android.feature.mastercard.order;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

import app.refresh.Refreshable;

public final class OrderCardFragmentInjectors {
  public static void injectBottomSheetAlerter(OrderCardFragment instance,
      BottomSheetAlerter bottomSheetAlerter) {
    instance.bottomSheetAlerter = bottomSheetAlerter;
  }

  /**
   * The callbacks argument is stored in the field named refreshable; nothing else is touched.
   */
  public static void injectCallbacks(OrderCardFragment instance, Refreshable callbacks) {
    instance.refreshable = callbacks;
  }
}

package at.ixvalor.android.scanpin;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

/**
 * Writes fields of ScanPinFragment directly, so those fields must stay visible within this
 * package.
 */
public final class ScanPinFragmentSetters {
  /**
   * Sets the presenter injected into {@link ScanPinFragment}.
   */
  public static void setController(ScanPinFragment fragment, ScanPinPresenter controller) {
    fragment.scanPinPresenter = controller;
  }

  /**
   * Sets the alerter injected into {@link ScanPinFragment}.
   */
  public static void setAlerter(ScanPinFragment fragment, BottomSheetAlerter alerter) {
    fragment.alerter = alerter;
  }
}

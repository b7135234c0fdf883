package at.ixvalor.android.welcome;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

/**
 * Setter class to inject into a {@link WelcomeTopUpFragment}.
 */

public final class WelcomeTopUpFragmentSetters {
  /**
   * Sets the alerter injected into {@link WelcomeTopUpFragment}.
   */
  public static void setAlerter(WelcomeTopUpFragment fragment, BottomSheetAlerter alerter) {
    // Writes the field directly, so it must stay visible within this package.
    fragment.alerter = alerter;
  }

  /**
   * Sets the top-up tracker injected into {@link WelcomeTopUpFragment}.
   */
  public static void setCloseListener(WelcomeTopUpFragment fragment, WelcomeTopUpFragment.TopUpTracker trackingAdapter) {
    // Despite the method name, the TopUpTracker is stored in the tracker field, which must stay
    // package-visible.
    fragment.tracker = trackingAdapter;
  }
}

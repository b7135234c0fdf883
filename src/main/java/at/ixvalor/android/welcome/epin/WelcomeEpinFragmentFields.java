/*
 * Static setters that write dependencies directly into WelcomeEpinFragment's package-visible
 * fields.
 */
package at.ixvalor.android.welcome.epin;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;
import at.ixvalor.android.welcome.WelcomeActionTracker;

public final class WelcomeEpinFragmentFields {
  public static void setBottomSheetAlerter(WelcomeEpinFragment instance,
      BottomSheetAlerter bottomSheetAlerter) {
    instance.bottomSheetAlerter = bottomSheetAlerter;
  }

  /**
   * Despite the setter's name, the tracker is stored in welcomeScreenGoogleAnalyticsTracker.
   */
  public static void setWelcomeNavigator(WelcomeEpinFragment instance,
      WelcomeActionTracker welcomeActionTracker) {
    instance.welcomeScreenGoogleAnalyticsTracker = welcomeActionTracker;
  }
}

/*
 * Static setters that write a BottomSheetAlerter, a ScaNavigationActions and the view model
 * directly into the matching fields of a RestartSetupConfirmationFragment, with no checks. The
 * fields must not be private, since this class writes them from the same package.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;
import app.sca.ScaNavigationActions;

public final class RestartSetupConfirmationFragment_MembersInjector {

  public static void injectBottomSheetAlerter(RestartSetupConfirmationFragment instance,
                                              BottomSheetAlerter bottomSheetAlerter) {
    instance.bottomSheetAlerter = bottomSheetAlerter;
  }

  /**
   * Writes the fragment's navCommands field.
   */
  public static void injectNavigator(RestartSetupConfirmationFragment instance,
                                     ScaNavigationActions navCommands) {
    instance.navCommands = navCommands;
  }

  public static void injectViewModel(RestartSetupConfirmationFragment instance,
                                     RestartSetupConfirmationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

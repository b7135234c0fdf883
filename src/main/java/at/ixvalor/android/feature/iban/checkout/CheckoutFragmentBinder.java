/*
 * Static setters that put each injected collaborator into one field of the checkout fragment, with
 * no checks and no return value.
 */
package at.ixvalor.android.feature.iban.checkout;

import app.text.Alerter;
import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;
import at.ixvalor.android.feature.iban.IbanFlowCallbacks;
import at.ixvalor.android.feature.iban.IbanTracker;
import app.sca.ScaNavigationActions;

public final class CheckoutFragmentBinder {

  public static void injectNavigationHelper(CheckoutFragment fragment, final Alerter alerter) {
    // Writes the Alerter into alerter; calling again replaces the earlier one.
    fragment.alerter = alerter;
  }

  public static void injectBottomSheetAlerter(CheckoutFragment fragment,
      final BottomSheetAlerter bottomSheetAlerter) {
    // Kept separately from alerter, in bottomSheetAlerter.
    fragment.bottomSheetAlerter = bottomSheetAlerter;
  }

  /**
   * Stores the IbanFlowCallbacks in the ibanGlobalNavigator field.
   */
  public static void injectIbanCheckoutConfig(CheckoutFragment fragment,
      final IbanFlowCallbacks ibanCheckoutConfig) {
    fragment.ibanGlobalNavigator = ibanCheckoutConfig;
  }

  public static void injectDialogHelper(CheckoutFragment fragment,
      final ScaNavigationActions bottomSheetDialogHelper) {
    // The ScaNavigationActions instance is held in navCommands.
    fragment.navCommands = bottomSheetDialogHelper;
  }

  public static void injectIbanCardDetailsState(CheckoutFragment fragment,
      final IbanTracker ibanCardDetailsState) {
    // The IbanTracker argument ends up in the tracker field.
    fragment.tracker = ibanCardDetailsState;
  }
}

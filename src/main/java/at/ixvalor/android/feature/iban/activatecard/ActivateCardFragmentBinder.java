/*
 * Static setters that copy injected collaborators into fields of the card activation fragment;
 * each call overwrites its target field.
 */
package at.ixvalor.android.feature.iban.activatecard;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;
import app.sca.ScaNavigationActions;

public final class ActivateCardFragmentBinder {

  public static void injectBottomSheetAlerter(IbanCardActivationFragment fragment,
      final BottomSheetAlerter alerter) {
    fragment.alerter = alerter;
  }

  public static void injectDialogHelper(IbanCardActivationFragment fragment,
      final ScaNavigationActions dialogHelper) {
    // The ScaNavigationActions value goes into the field named dialog.
    fragment.dialog = dialogHelper;
  }
}

/*
 * Static setters that put the bottom-sheet alerter and the view model into AuthorizationFragment's
 * fields, storing whatever is passed, null included.
 */
package at.ixvalor.android.mastercard.paymentauthorization;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;

public final class AuthorizationFragmentMembersInjector {
  public static void injectBottomSheetAlerter(AuthorizationFragment instance,
      BottomSheetAlerter bottomSheetAlerter) {
    instance.bottomSheetAlerter = bottomSheetAlerter;
  }

  public static void injectViewModel(AuthorizationFragment instance,
      AuthorizationViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}

package at.ixvalor.android.feature.account.accountdetails;

import at.ixvalor.android.core.ui.components.dialogs.bottomsheet.BottomSheetAlerter;
import at.ixvalor.android.feature.account.AccountNavigator;

/**
 * Each setter writes one field of the target directly and stores the argument exactly as given,
 * null included, with no checks.
 */
public final class AccountDetailsFragmentSetters {
  /**
   * Injects the {@code bottomSheetAlerter} field of {@code target}.
   */
  public static void injectAlerter(AccountDetailsFragment target, BottomSheetAlerter alerter) {
    target.bottomSheetAlerter = alerter;
  }

  /**
   * Injects the {@code navigator} field of {@code target}.
   */
  public static void injectFactory(AccountDetailsFragment target,
      AccountNavigator factory) {
    target.navigator = factory;
  }
}

package at.ixvalor.android.feature.account;

import at.ixvalor.android.core.common.Labeled;

/**
 * Each setter assigns one field directly and stores the argument as given, including null.
 */
public final class AccountFragmentSetters {
  /**
   * Injects the {@code navigator} field of {@code target}.
   */
  public static void injectFactory(AccountFragment target, AccountNavigator factory) {
    target.navigator = factory;
  }


  /**
   * Injects the {@code versionProvider} field of {@code target}.
   */
  public static void injectNavigator(AccountFragment target, Labeled navigator) {
    target.versionProvider = navigator;
  }
}

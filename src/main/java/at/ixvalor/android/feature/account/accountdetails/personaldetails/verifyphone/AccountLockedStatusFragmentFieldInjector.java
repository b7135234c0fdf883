package at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone;

import at.ixvalor.android.feature.account.AccountCallbacks;

public final class AccountLockedStatusFragmentFieldInjector {
  public static void injectAccountComponent(AccountLockedStatusFragment instance,
      AccountCallbacks navigation) {
    // Writes the field directly, so navigator must not become private.
    instance.navigator = navigation;
  }
}

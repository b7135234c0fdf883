/*
 * Static setter that puts an AccountNavigator into the fragment's package-visible navigator field.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone;

import at.ixvalor.android.feature.account.AccountNavigator;

public final class AccountLockedStatusFragmentFieldInjector {
  public static void injectAccountComponent(AccountLockedStatusFragment instance,
      AccountNavigator navigation) {
    instance.navigator = navigation;
  }
}

/*
 * Contract the fragment's component must implement so the base class can inject it.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone;

public interface AccountLockedStatusFragmentInjector {
  void inject(AccountLockedStatusFragment arg0);
}

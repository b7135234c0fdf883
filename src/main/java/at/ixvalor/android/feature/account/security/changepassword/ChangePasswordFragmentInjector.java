/*
 * Single-method contract the fragment's component implements to inject a ChangePasswordFragment.
 */
package at.ixvalor.android.feature.account.security.changepassword;

public interface ChangePasswordFragmentInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}

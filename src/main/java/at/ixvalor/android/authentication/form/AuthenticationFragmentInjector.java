/*
 * Declares the one callback that fills an AuthenticationFragment's dependencies.
 */
package at.ixvalor.android.authentication.form;

public interface AuthenticationFragmentInjector {
  void inject(AuthenticationFragment fragment);
}

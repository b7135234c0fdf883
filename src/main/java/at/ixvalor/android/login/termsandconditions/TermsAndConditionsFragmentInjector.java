/*
 * Declares the entry point that injects a TermsAndConditionsFragment's dependencies.
 */
package at.ixvalor.android.login.termsandconditions;

public interface TermsAndConditionsFragmentInjector {
  void inject(TermsAndConditionsFragment termsAndConditionsFragment);
}

/*
 * Injection entry point; InjectableFragment casts its generated component to this type to fill a
 * SuccessFragment2's dependencies.
 */
package app.injection;

public interface FragmentInjector {
  void injectFragment(SuccessFragment2 paymentSuccessFragment);
}

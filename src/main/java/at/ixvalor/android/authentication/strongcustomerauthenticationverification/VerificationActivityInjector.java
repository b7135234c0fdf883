/*
 * Contract for a component that fills a VerificationActivity's dependencies.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationverification;

public interface VerificationActivityInjector {
  void inject(VerificationActivity activity);
}

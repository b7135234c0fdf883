/*
 * Declares the single method through which an InAppVerificationFragment receives injection.
 */
package at.ixvalor.android.feature.googlepay.inappverification;

public interface InAppVerificationEntryPoint {
  void injectFragment(InAppVerificationFragment fragment);
}

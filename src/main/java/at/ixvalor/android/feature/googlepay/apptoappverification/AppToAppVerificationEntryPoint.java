/*
 * Declares the one injection hook that fills an AppToAppVerificationFragment's dependencies.
 */
package at.ixvalor.android.feature.googlepay.apptoappverification;

public interface AppToAppVerificationEntryPoint {
  void injectFragment(AppToAppVerificationFragment fragment);
}

/*
 * A single static check that returns the constant true on every call.
 */
package at.ixvalor.android.feature.account.accountdetails;

public final class AccountDetailsFeatureEnabled {
  public static boolean isEnabled() {
    return true;
  }
}

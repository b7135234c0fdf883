/*
 * A single static check that returns the constant true on every call.
 */
package at.ixvalor.android.feature.account;

public final class AccountFeatureEnabled {
  public static boolean isEnabled() {
    return true;
  }
}

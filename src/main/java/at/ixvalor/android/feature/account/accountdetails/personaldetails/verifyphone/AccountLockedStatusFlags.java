/*
 * Feature switch that always returns true, so every check on it passes.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone;

public final class AccountLockedStatusFlags {
  public static boolean accountLockedFeature() {
    return true;
  }
}

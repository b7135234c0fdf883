/*
 * Feature switch that always returns true, so every check on it passes.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.verifyphone;

public final class VerifyPhoneNumberFlags {
  public static boolean verifyPhoneNumberFeature() {
    return true;
  }
}

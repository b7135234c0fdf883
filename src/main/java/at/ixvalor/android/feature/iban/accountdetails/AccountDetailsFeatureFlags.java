/*
 * Account details feature switch; isFeatureEnabled is hard-coded to return true.
 */
package at.ixvalor.android.feature.iban.accountdetails;

public final class AccountDetailsFeatureFlags {
  public static boolean isFeatureEnabled() {
    return true;
  }
}

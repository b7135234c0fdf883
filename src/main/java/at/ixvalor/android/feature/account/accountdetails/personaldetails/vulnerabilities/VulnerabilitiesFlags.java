/*
 * Feature switch that always returns true, so every check on it passes.
 */
package at.ixvalor.android.feature.account.accountdetails.personaldetails.vulnerabilities;

public final class VulnerabilitiesFlags {
  public static boolean vulnerabilitiesFeature() {
    return true;
  }
}

/*
 * Provisioning gate that is fixed on: isProvisioningEnabled always returns true.
 */
package at.ixvalor.android.feature.googlepay.provisioning;

public final class ProvisioningFeatureFlags {

  public static boolean isProvisioningEnabled() {
    return true;
  }
}

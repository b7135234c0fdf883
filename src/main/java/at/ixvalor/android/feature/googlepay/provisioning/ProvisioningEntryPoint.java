/*
 * Declares the injection hook used to fill a ProvisioningFragment's dependencies.
 */
package at.ixvalor.android.feature.googlepay.provisioning;

public interface ProvisioningEntryPoint {
  void injectFragment(ProvisioningFragment fragment);
}

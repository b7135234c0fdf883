package at.ixvalor.android.feature.googlepay.provisioning;

import at.ixvalor.android.feature.googlepay.service.PscTapAndPayClient;

public final class ProvisioningFragmentInjector {

  /**
   * Writes the field directly, so tapAndPayClient must stay package-visible; a null client is
   * stored unchecked.
   */
  public static void injectTapAndPayInFragment(ProvisioningFragment fragment, PscTapAndPayClient tapAndPayClient) {
    fragment.tapAndPayClient = tapAndPayClient;
  }
}

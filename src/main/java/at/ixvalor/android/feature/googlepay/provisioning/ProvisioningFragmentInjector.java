package at.ixvalor.android.feature.googlepay.provisioning;

import at.ixvalor.android.feature.googlepay.service.PscTapAndPayClient;

public final class ProvisioningFragmentInjector {

  /**
   * Writes the field directly, so client must stay visible; a null client is
   * stored unchecked.
   */
  public static void injectTapAndPayInFragment(ProvisioningFragment fragment, PscTapAndPayClient tapAndPayClient) {
    fragment.client = tapAndPayClient;
  }
}

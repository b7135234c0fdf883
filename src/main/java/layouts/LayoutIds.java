package layouts;

import at.ixvalor.android.R;

/**
 * Layout ids named as the code reads them. Static, non-final fields like the other holders.
 */
public final class LayoutIds {
  // googlepay (ProvisioningFragment: progress while the card is pushed to Google Pay)
  public static int fragmentProvisioning = R.layout.fragment_provisioning;
}

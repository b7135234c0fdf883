package resources;

/**
 * Shared resources named as the code reads them. Static, non-final fields like the other holders.
 */
public final class SharedResources {
  // googlepay (CardProvisioningNavigation: label of its destinations)
  public static int destinationIcon = R.string.card_provisioning_title;
}

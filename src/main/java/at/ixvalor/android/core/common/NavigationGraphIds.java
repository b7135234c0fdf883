package at.ixvalor.android.core.common;

/**
 * Graph ids of the code-built nested graphs. Static, non-final fields like the other holders.
 */
public final class NavigationGraphIds {
  // googlepay: InAppVerificationNavigation
  public static int inAppVerification = R.id.in_app_verification_graph;
}

/*
 * Checkout feature switch: isFeatureEnabled returns true with no condition.
 */
package at.ixvalor.android.feature.iban.checkout;

public final class CheckoutFeatureFlags {
  public static boolean isFeatureEnabled() {
    return true;
  }
}

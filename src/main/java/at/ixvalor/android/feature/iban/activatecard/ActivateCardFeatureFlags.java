/*
 * Card activation switch whose isFeatureEnabled answer is fixed at true.
 */
package at.ixvalor.android.feature.iban.activatecard;

public final class ActivateCardFeatureFlags {
  public static boolean isFeatureEnabled() {
    return true;
  }
}

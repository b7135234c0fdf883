/*
 * Reports the IBAN top-up screen as switched on; isEnabled always returns true.
 */
package at.ixvalor.android.feature.iban.topup;

public final class IbanTopUpEnabled {
  public static boolean isEnabled() {
    return true;
  }
}

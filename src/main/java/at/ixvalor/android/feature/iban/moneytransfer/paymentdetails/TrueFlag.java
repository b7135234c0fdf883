/*
 * Constant flag holder: isEnabled always returns true.
 */
package at.ixvalor.android.feature.iban.moneytransfer.paymentdetails;

public final class TrueFlag {
  public static boolean isEnabled() {
    return true;
  }
}

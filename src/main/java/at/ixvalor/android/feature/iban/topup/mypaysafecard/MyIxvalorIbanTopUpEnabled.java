/*
 * Reports this top-up screen as switched on; isEnabled always returns true.
 */
package at.ixvalor.android.feature.iban.topup.mypaysafecard;

public final class MyIxvalorIbanTopUpEnabled {
  public static boolean isEnabled() {
    return true;
  }
}

/*
 * Feature switch whose isEnabled() returns true on every call, with no condition.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.viewpin;

public final class DebitCardViewPinFlags {
  public static boolean isEnabled() {
    return true;
  }
}

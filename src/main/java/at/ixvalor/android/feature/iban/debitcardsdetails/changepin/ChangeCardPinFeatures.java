/*
 * Switch whose isEnabled always returns true, consulting no input or state.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.changepin;

public final class ChangeCardPinFeatures {
  public static boolean isEnabled() {
    return true;
  }
}

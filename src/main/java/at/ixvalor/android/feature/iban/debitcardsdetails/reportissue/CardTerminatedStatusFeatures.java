/*
 * Switch whose isEnabled always returns true, consulting no input or state.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.reportissue;

public final class CardTerminatedStatusFeatures {
  public static boolean isEnabled() {
    return true;
  }
}

/*
 * Debit cards switch; isFeatureEnabled always answers true, nothing else.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards;

public final class DebitCardsFeatureFlags {
  public static boolean isFeatureEnabled() {
    return true;
  }
}

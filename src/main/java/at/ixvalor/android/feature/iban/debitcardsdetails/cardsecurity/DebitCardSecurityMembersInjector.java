/*
 * Assigns the given CardDetailsTracker straight to the fragment's tracker field, with no check,
 * replacing any earlier value.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cardsecurity;

import at.ixvalor.android.feature.iban.debitcardsdetails.CardDetailsTracker;

public final class DebitCardSecurityMembersInjector  {
  public static void injectListener(DebitCardSecurityFragment instance, CardDetailsTracker listener) {
    instance.tracker = listener;
  }
}

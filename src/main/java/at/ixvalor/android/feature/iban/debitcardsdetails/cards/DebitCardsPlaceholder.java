/*
 * Declares an empty final class that holds no state or logic.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards;

public final class DebitCardsPlaceholder {
}

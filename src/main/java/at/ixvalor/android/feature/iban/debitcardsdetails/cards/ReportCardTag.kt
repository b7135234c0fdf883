/*
 * Pairs a card id with its card type as one value, compared by both fields.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards

import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService

internal data class ReportCardTag(
    val cardId: String,
    val cardType: DebitCardsDetailsService.CardsResponse.CardType,
)

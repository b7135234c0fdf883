/*
 * Card transform that writes loaded details and the details visibility flag through copy, leaving
 * other fields untouched.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards

import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService

internal class LoadCardDetailsUpdate(private val cardDetailsResult: DebitCardsDetailsService.CardDetails?, private val shouldToggleCardDetails: Boolean) : (DebitCard) -> DebitCard {
  /**
   * A null result still overwrites, so any details from earlier are cleared.
   */
  override fun invoke(card: DebitCard): DebitCard {
    return card.copy(
        cardDetails = cardDetailsResult,
        isShowingCardDetails = shouldToggleCardDetails
    )
  }
}

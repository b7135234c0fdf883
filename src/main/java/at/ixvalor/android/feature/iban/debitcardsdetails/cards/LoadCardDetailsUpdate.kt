package at.ixvalor.android.feature.iban.debitcardsdetails.cards

import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsService

internal class LoadCardDetailsUpdate(private val cardDetailsResult: DebitCardsDetailsService.CardDetails?, private val shouldToggleCardDetails: Boolean) : (DebitCardItem) -> DebitCardItem {
  override fun invoke(card: DebitCardItem): DebitCardItem {
    // Overwrites both fields. A null result clears any shown details, and the flag is set
    // directly, not flipped.
    return card.copy(
        cardDetails = cardDetailsResult,
        isShowingCardDetails = shouldToggleCardDetails
    )
  }
}

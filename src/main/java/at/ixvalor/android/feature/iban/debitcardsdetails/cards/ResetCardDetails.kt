package at.ixvalor.android.feature.iban.debitcardsdetails.cards

internal object ResetCardDetails : (DebitCardItem) -> DebitCardItem {
  /**
   * Clears and hides the details together, so no old details stay visible.
   */
  override fun invoke(card: DebitCardItem): DebitCardItem = card.copy(cardDetails = null, isShowingCardDetails = false)
}

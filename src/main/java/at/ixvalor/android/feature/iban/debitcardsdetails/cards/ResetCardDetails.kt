/*
 * Stateless card transform that drops any loaded details and hides them.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards

internal object ResetCardDetails : (DebitCard) -> DebitCard {
  override fun invoke(card: DebitCard): DebitCard = card.copy(cardDetails = null, isShowingCardDetails = false)
}

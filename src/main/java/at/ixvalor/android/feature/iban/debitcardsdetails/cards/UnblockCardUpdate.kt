package at.ixvalor.android.feature.iban.debitcardsdetails.cards

// Sets the opposite of the requested block state.
internal class UnblockCardUpdate(private val blockNotUnblock: Boolean) : (DebitCard) -> DebitCard {
  /**
   * Passing true yields an unblocked card, and false a blocked one.
   */
  override fun invoke(card: DebitCard) = card.copy(isBlocked = !blockNotUnblock)
}

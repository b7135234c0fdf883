package at.ixvalor.android.feature.iban.debitcardsdetails.cards

// Sets the opposite of the requested block state.
internal class UnblockCardUpdate(private val blockNotUnblock: Boolean) : (DebitCardItem) -> DebitCardItem {
  /**
   * Passing true yields an unblocked card, and false a blocked one.
   */
  override fun invoke(card: DebitCardItem) = card.copy(isBlocked = !blockNotUnblock)
}

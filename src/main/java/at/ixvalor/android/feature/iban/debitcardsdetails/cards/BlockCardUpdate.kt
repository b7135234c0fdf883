/*
 * Returns a copy of any card with its blocked flag set to the constructor argument.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards

internal class BlockCardUpdate(private val blockNotUnblock: Boolean) : (DebitCard) -> DebitCard {
  override fun invoke(card: DebitCard) = card.copy(isBlocked = blockNotUnblock)
}

/*
 * Blocks or unblocks the given card, and does nothing when the id is null.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards

internal suspend fun DebitCardsDetailsViewModel.onBlockCardChanged(cardId: String?, blockNotUnblock: Boolean) {
  cardId ?: return
  blockOrUnblockCard(cardId, blockNotUnblock)
}

/*
 * After an activation result reports success, cancels the initial job, marks cards as loading,
 * reloads them and then refreshes Google Pay.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards

import android.os.Bundle
import at.ixvalor.android.feature.iban.activatecard.isIbanCardActivationSuccessful
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun DebitCardsDetailsViewModel.onCardActivated(result: Bundle) {
  if (!result.isIbanCardActivationSuccessful) return

  // Cancelling first keeps the initial job from running alongside this reload.
  initJob.cancel(CancellationException("Canceled, because cards will be reloaded after activation"))
  state.update { it.copy(isLoadingCards = true) }
  loadCards()
  updateGooglePay()
}

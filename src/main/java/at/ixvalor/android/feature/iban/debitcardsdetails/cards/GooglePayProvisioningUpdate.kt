/*
 * Suspending view model extension that only forwards to updateProvisioningStatusFor with no
 * arguments.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards

internal suspend fun DebitCardsDetailsViewModel.updateGooglePayProvisioning() {
  updateProvisioningStatusFor()
}

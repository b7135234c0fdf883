/*
 * Fetches a card's PIN details as a success-or-failure Result.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.viewpin

interface PinDetailsSource {
    suspend fun getPinDetails(cardId: String): Result<PinDetailsExternalApi.PinDetails>
}

/*
 * Suspend contract for changing a card PIN, with each call reporting success or failure as a
 * Result.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.changepin

import api.PinValidation

interface ChangeCardPinRepository {
    suspend fun submitChangePin(request: PinValidation.PinValidationRequest): Result<Unit>
    suspend fun changePin(cardId: String, pin: String): Result<Unit>
}

/*
 * Changes a card PIN in two steps: an internal API starts the change and returns a secured URL and
 * card identifiers, then an external API submits the PIN to that URL. changePin tries once without
 * an IP. If only the PIN submission fails, it fetches the public IP and runs both steps again with
 * it. PIN validation goes straight to the validation API.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.changepin

import app.storage.PushTokenStore
import api.PinValidation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class ChangeCardPinServiceInternal(
    private val deviceStorage: PushTokenStore,
    private val dispatcher: CoroutineDispatcher,
    private val changePinApi: ChangePinApi,
    private val changePinExternalApi: ChangePinExternalApi,
    private val pinValidationApi: PinValidation
) : ChangeCardPinRepository {

    override suspend fun submitChangePin(request: PinValidation.PinValidationRequest): Result<Unit> {
        return pinValidationApi.validate(request)
    }

    override suspend fun changePin(cardId: String, pin: String): Result<Unit> {
        // First attempt goes without an IP; a failed PIN submission is retried once with the public IP.
        return changePin(cardId, pin, ip = null) {
            retryChangePin(cardId, pin)
        }
    }

    private suspend fun changePin(
        cardId: String,
        pin: String,
        ip: String?,
        onModificationFailed: suspend (Throwable) -> Result<Unit>
    ): Result<Unit> {
        val devicePublicId = withContext(dispatcher) { deviceStorage.getToken() }

        val initiateModifyPinResult = changePinApi.initiateModifyPin(
            cardId = cardId,
            request = ChangePinApi.InitiateModifyPinRequest(ip),
            devicePublicId = devicePublicId
        )

        // The non-local return exits here on an initiate failure, so the retry callback never runs
        // for it, and getOrThrow below cannot throw.
        initiateModifyPinResult.onFailure { return Result.failure(it) }
        val initiateModifyPinResponse = initiateModifyPinResult.getOrThrow()

        val modifyPinResult = changePinExternalApi.submitPin(
            securedUrl = initiateModifyPinResponse.securedUrl,
            request = ChangePinExternalApi.ModifyPinRequest.create(
                entityId = initiateModifyPinResponse.entityId,
                cardClientCode = initiateModifyPinResponse.cardClientCode,
                pin = pin
            )
        )
        // Only a submit failure reaches the callback, and its result replaces this failure.
        modifyPinResult.onFailure { return onModificationFailed(it) }
        return modifyPinResult
    }

    private suspend fun retryChangePin(cardId: String, pin: String): Result<Unit> {
        val publicIpResult = changePinExternalApi.getPublicIp().map { it.ip }
        // A failed IP lookup returns that error, not the submit error.
        publicIpResult.onFailure { return Result.failure(it) }

        // This callback passes the failure through, so there are at most two attempts.
        return changePin(cardId, pin, ip = publicIpResult.getOrThrow()) {
            Result.failure(it)
        }
    }
}

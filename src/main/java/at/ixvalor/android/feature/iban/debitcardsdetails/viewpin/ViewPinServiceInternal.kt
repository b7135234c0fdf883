/*
 * Loads a card's PIN by first getting a secured URL from the internal API and then fetching the
 * PIN from that URL. If the PIN fetch fails, the whole sequence runs once more with the public IP
 * in the request. Failures getting the URL or the IP, and a second PIN failure, are returned
 * unchanged.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.viewpin

import at.ixvalor.android.feature.iban.debitcardsdetails.viewpin.PinDetailsExternalApi.PinDetails
import app.storage.PushTokenStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class ViewPinServiceInternal(
    private val api: PinDetailsApi,
    private val externalApi: PinDetailsExternalApi,
    private val deviceStorage: PushTokenStore,
    private val dispatcher: CoroutineDispatcher
) : PinDetailsSource {
    // The first attempt sends no IP; if the PIN request fails, it is retried with the public IP.
    override suspend fun getPinDetails(cardId: String): Result<PinDetails> =
        loadPinDetails(cardId, null) { retryLoadPinDetails(cardId) }

    /**
     * onFailure runs only when the PIN fetch fails; a secured-URL failure returns at once without
     * calling it.
     */
    private suspend fun loadPinDetails(
        cardId: String,
        ip: String?,
        onFailure: suspend (Throwable) -> Result<PinDetails>
    ): Result<PinDetails> {
        // Reads the stored token on the dispatcher on every attempt, so the retry reads it again.
        val devicePublicId = withContext(dispatcher) { deviceStorage.getToken() }
        val request = PinDetailsApi.RetrieveSecuredUrlRequest(
            publicIp = ip
        )

        val securedUrl = api.retrieveSecuredUrl(body = request, cardId = cardId, devicePublicId = devicePublicId)
            .map { it.securedUrl }.getOrElse { e ->
                return Result.failure(e)
            }
        return externalApi.getPinDetails(securedUrl).fold(
            onSuccess = { pinDetails -> Result.success(pinDetails) },
            onFailure = { e ->
                onFailure(e)
            }
        )
    }

    private suspend fun retryLoadPinDetails(cardId: String): Result<PinDetails> {
        val ip = externalApi.getPublicIp().map { it.ip }.getOrElse { ex ->
            return Result.failure(ex)
        }

        // The handler here just returns the failure, which stops recursion, so there are at most
        // two attempts.
        return loadPinDetails(cardId, ip) { e -> Result.failure(e) }
    }
}

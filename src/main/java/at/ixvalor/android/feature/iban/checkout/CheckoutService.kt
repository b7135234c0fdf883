/*
 * Submits a card order to the given URL along with a fraud-assessment session id and the stored
 * push token, and returns the API's Result unchanged.
 */
package at.ixvalor.android.feature.iban.checkout

import at.ixvalor.android.core.common.fraudassessment.SessionIdSource
import at.ixvalor.android.feature.iban.CardDeliveryApi
import at.ixvalor.android.feature.iban.OrderRequest
import app.storage.PushTokenStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CheckoutService(
    private val api: CardDeliveryApi,
    private val pscSessionIdRequester: SessionIdSource,
    private val deviceStorage: PushTokenStore,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Arguments are evaluated in order, so the session id is fetched before the token. Only the
     * token read is moved onto the injected dispatcher.
     */
    suspend fun checkout(checkoutUrl: String, request: OrderRequest): Result<Unit> =
        api.submitOrder(
            checkoutUrl,
            request,
            pscSessionIdRequester.fetchSessionId(),
            withContext(dispatcher) { deviceStorage.getToken() },
        )
}

package at.ixvalor.android.feature.iban.moneytransfer.summary

import at.ixvalor.android.core.common.fraudassessment.SessionIdSource
import at.ixvalor.android.feature.iban.moneytransfer.SepaTransferRequest

import app.payment.sepa.SepaTransferApi
import app.storage.PushTokenStore

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * @property pscSessionIdRequester   call to get a new session ID
 * @property moneyTransferApi        api service to transfer money
 * @property deviceStorage           storage with the stored device public id
 * @property ioDispatcher            dispatcher for the device storage read
 */
public class MoneyTransferService(private val pscSessionIdRequester: SessionIdSource,
                                  private val moneyTransferApi: SepaTransferApi,
                                  private val deviceStorage: PushTokenStore,
                                  private val ioDispatcher: CoroutineDispatcher) {

    /**
     * Runs the storage read on ioDispatcher, then fetches a new session ID for each transfer. The
     * API Result is returned unchanged.
     */
    public suspend fun transferMoney(request: SepaTransferRequest): Result<Unit> {
        val devicePublicId = withContext(ioDispatcher) { deviceStorage.getToken() }
        // Fetched on every call, so a retried transfer never reuses an earlier session ID.
        val sessionId = pscSessionIdRequester.fetchSessionId()

        return moneyTransferApi.submitSepaTransfer(devicePublicId, sessionId, request)
    }
}

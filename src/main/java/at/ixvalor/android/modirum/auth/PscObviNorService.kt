/*
 * Wraps a nullable SDK service in suspend functions that return Result instead of throwing. Each
 * call first checks that the service is present. It then either reads the SDK's caches or runs an
 * SDK operation and suspends in suspendCoroutine until one of the callback classes resumes the
 * continuation. Exceptions from the check, from the caches or from a callback's
 * resumeWithException all land in the catch blocks and become Result.failure, while cancellation
 * is rethrown.
 */
package at.ixvalor.android.modirum.auth

import android.content.Context
import at.ixvalor.android.modirum.ModirumAuthMessage
import com.obvinor.obvinor_sdk.ObviNorService
import com.obvinor.obvinor_sdk.common.AuthMethod
import com.obvinor.obvinor_sdk.message.ApproveMessageOperation
import com.obvinor.obvinor_sdk.message.ApproveMessageResponse
import com.obvinor.obvinor_sdk.message.GetMessageOperation
import com.obvinor.obvinor_sdk.message.MDMessage
import com.obvinor.obvinor_sdk.message.RejectMessageOperation
import com.obvinor.obvinor_sdk.message.RejectMessageResponse
import com.obvinor.obvinor_sdk.registration.MDIssuer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Because service may be null, every operation checks it first. context is handed only to the
 * approve and reject operations, and dispatcher is used only by getCachedMessages.
 */
class PscObviNorService(
    private val service: ObviNorService?,
    private val context: Context,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend fun getCachedMessages(): Result<List<MDMessage>> {
        return try {
            Result.success(
                withContext(dispatcher) {
                    // checkNotNull throws IllegalStateException, which the generic catch turns
                    // into Result.failure. It also smart-casts service to non-null for the next
                    // line.
                    checkNotNull(service) { "ObviNorService must be initialized first" }
                    service.messageCacheRepository.messages
                }
            )
        } catch (e: CancellationException) {
            // Cancellation must propagate instead of becoming a failure result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getMessage(
        authMessage: ModirumAuthMessage,
        languageCode: String = Locale.getDefault().language
    ): Result<MDMessage> = try {
        // Checked before suspending, so a missing service fails without a continuation ever being
        // created.
        checkNotNull(service) { "ObviNorService must be initialized first" }
        Result.success(
            suspendCoroutine { continuation ->
                // Serve the message from the cache when present, otherwise fetch it from its issuer.
                val cachedMDMessage: MDMessage? =
                    service.messageCacheRepository.messages.find { it.messageId == authMessage.messageId }

                if (cachedMDMessage != null) {
                    continuation.resume(cachedMDMessage)
                } else {
                    // The issuer is looked up by the message's issuerUid and may be null; it is
                    // passed to the operation unchanged.
                    val issuer: MDIssuer? = service.issuerCacheRepository.getIssuer(authMessage.issuerUid)
                    service.execute(
                        GetMessageOperation(
                            issuer,
                            languageCode,
                            authMessage.messageId
                        ),
                        GetMessageCallback(continuation)
                    )
                }
            }
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    suspend fun getRemoteMessages(languageCode: String): Result<List<MDMessage>> =
        try {
            checkNotNull(service) { "ObviNorService must be initialized first" }
            Result.success(
                suspendCoroutine { continuation ->
                    val issuers = service.issuerCacheRepository.issuers
                    // With no cached issuer, no request is sent. The exception resumes the
                    // continuation, is rethrown from suspendCoroutine and becomes Result.failure
                    // below.
                    if (issuers.isEmpty()) {
                        continuation.resumeWithException(IllegalStateException("No Modirum issuer. Is user enrolled?"))
                    } else {
                        // Only the first cached issuer is queried. Unlike in getMessage, the
                        // message id is null here, and GetMessagesCallback delivers the whole
                        // returned list.
                        service.execute(
                            GetMessageOperation(
                                issuers[0],
                                languageCode, null
                            ),
                            GetMessagesCallback(continuation)
                        )
                    }
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    suspend fun approveMessage(
        message: MDMessage,
        authenticationMethod: AuthMethod
    ): Result<ApproveMessageResult> =
        try {
            checkNotNull(service) { "ObviNorService must be initialized first" }
            Result.success(
                suspendCoroutine { continuation ->
                    service.execute(
                        ApproveMessageOperation(
                            message.issuer,
                            message,
                            authenticationMethod,
                            null,
                            null,
                            context
                        ),
                        ApproveMessageCallback(continuation)
                    )
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    suspend fun rejectMessage(
        message: MDMessage,
        authenticationMethod: AuthMethod
    ): Result<RejectMessageResult> =
        try {
            checkNotNull(service) { "ObviNorService must be initialized first" }
            Result.success(
                suspendCoroutine { continuation ->
                    service.execute(
                        RejectMessageOperation(
                            message.issuer,
                            message,
                            authenticationMethod,
                            null,
                            null,
                            context
                        ),
                        RejectMessageCallback(continuation)
                    )
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    fun startPolling(): Result<Unit> =
        runCatching {
            // If service or its pollingService is null, nothing starts and the result is still a
            // success; only an exception thrown by start yields a failure.
            service?.pollingService?.start(15000)
        }

    fun stopPolling(): Result<Unit> =
        runCatching {
            // Same rule as startPolling: a missing service or polling service gives a success
            // without stopping anything.
            service?.pollingService?.stop()
        }

    /**
     * The response is private, so outside this class it shows only through toString and the
     * data-class equals and hashCode.
     */
    data class ApproveMessageResult internal constructor(
        private val response: ApproveMessageResponse? = null
    ) {
        override fun toString(): String = "PscApproveMessageResponse(response=$response)"
    }

    data class RejectMessageResult internal constructor(
        private val response: RejectMessageResponse? = null
    ) {
        override fun toString(): String = "PscRejectMessageResponse(response=$response)"
    }
}

/*
 * Wraps Retrofit calls whose methods return Result so that each answer on the enqueue path reaches
 * the caller as a successful Response holding Result.success or Result.failure. adapt returns a
 * Call that forwards execute, cancel, request and the other queries to the wrapped call, and it
 * rewrites only enqueue. There, transport failures are mapped to app error types and 2xx answers
 * pass through, with 204 and 205 turned into Result.success(Unit). Other statuses become a
 * PscError or an IllegalArgumentException. Each answer is handed on through AfterSuspension.
 */
package app.net.retrofit

import errors.ErrorBody as PscErrorBody
import at.ixvalor.android.common.net.NotConnected
import at.ixvalor.android.core.network.error.CertificatePinningError
import at.ixvalor.android.core.network.error.ConnectionTimedOut
import at.ixvalor.android.core.network.error.PscError
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

/**
 * Adapts a [Call] so that failures are delivered as [Result.failure] inside a successful [Response].
 */
class ResultCallAdapter(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, PscErrorBody>?
) : CallAdapter<Result<*>, Call<Result<*>>> {

    /**
     * Retrofit picks the body converter for this type, which is the Result type itself, so the
     * converter chain must handle Result, as ResultConverterFactory does.
     */
    override fun responseType(): Type = successType

    override fun adapt(call: Call<Result<*>>): Call<Result<*>> = object : Call<Result<*>> {
        override fun enqueue(delegate: Callback<Result<*>>) {
            // The thread that calls enqueue is the one running Retrofit's await, so
            // AfterSuspension records it to spot answers that arrive too early.
            val callback = AfterSuspension(delegate, Thread.currentThread())
            call.enqueue(
                object : Callback<Result<*>> {

                    // Transport errors never reach the caller's onFailure; they become a failed
                    // Result, so a SocketTimeoutException arrives as
                    // Result.failure(ConnectionTimedOut).
                    override fun onFailure(call: Call<Result<*>>, throwable: Throwable) {
                        callback.onResponse(
                            call,
                            Response.success<Result<*>>(Result.failure<Any>(throwable.mapFailure()))
                        )
                    }

                    override fun onResponse(call: Call<Result<*>>, response: Response<Result<*>>) {
                        when {
                            response.isSuccessful -> deliverSuccess(response)
                            else -> deliverError(response)
                        }
                    }

                    private fun deliverSuccess(response: Response<Result<*>>) {
                        // Retrofit skips the converter for 204 and 205 and leaves the body null,
                        // so those responses are replaced with Result.success(Unit).
                        val newResponse: Response<Result<*>> = if (isNoContent(response)) {
                            Response.success<Result<*>>(Result.success(Unit))
                        } else {
                            response
                        }
                        callback.onResponse(call, newResponse)
                    }

                    private fun deliverError(response: Response<Result<*>>) {
                        // Null covers a missing, empty or non-JSON error body and a failed or
                        // absent conversion; all of these end as IllegalArgumentException, while a
                        // parsed body yields a PscError with its code and payload.
                        val errorBody = response.parseErrorResponse()
                        when (errorBody) {
                            null -> callback.onResponse(
                                call,
                                Response.success<Result<*>>(
                                    Result.failure<Any>(
                                        IllegalArgumentException(
                                            "Unknown error body: $errorBody!"
                                        )
                                    )
                                )
                            )
                            else -> callback.onResponse(
                                call,
                                Response.success<Result<*>>(
                                    Result.failure<Any>(
                                        PscError(
                                            errorBody.code,
                                            errorBody.payload
                                        )
                                    )
                                )
                            )
                        }
                    }

                    /**
                     * Exact 'no content' check
                     */
                    private fun isNoContent(response: Response<Result<*>>) =
                        response.code() == 204 || response.code() == 205
                }
            )
        }

        // A synchronous execute gets the wrapped call's raw response without any of the mapping
        // done in enqueue.
        override fun execute(): Response<Result<*>> = call.execute()

        override fun isExecuted(): Boolean = call.isExecuted

        override fun cancel() {
            call.cancel()
        }

        // The clone is adapted again, so enqueuing a clone keeps this adapter's mapping.
        override fun clone(): Call<Result<*>> = adapt(call.clone())

        override fun request(): Request = call.request()

        override fun timeout(): Timeout = call.timeout()

        override fun isCanceled(): Boolean = call.isCanceled
    }

    /**
     * A suspend function returning [Result] reads the answer of Retrofit's await as a boxed Result
     * only when its coroutine suspended before the answer came; an answer handed over earlier (a
     * request that fails at once, or a slow calling thread) is read as an unboxed value and ends up
     * as a Result inside a Result. So the answer is handed on once the calling thread has left
     * await, from another thread when it comes on the calling thread itself.
     */
    private class AfterSuspension(
        private val callback: Callback<Result<*>>,
        private val caller: Thread,
    ) : Callback<Result<*>> {
        override fun onResponse(call: Call<Result<*>>, response: Response<Result<*>>) {
            // An answer on the caller's own thread, such as a failure raised inside enqueue, would
            // arrive before await suspends, so a new thread reruns this method and takes the
            // waiting path.
            if (Thread.currentThread() === caller) {
                Thread { onResponse(call, response) }.start()
                return
            }
            // Spins, yielding between checks, while the caller's stack still has a frame from
            // Retrofit's KotlinExtensions, meaning the caller has not yet left await.
            while (caller.stackTrace.any { it.className == "retrofit2.KotlinExtensions" }) {
                Thread.yield()
            }
            callback.onResponse(call, response)
        }

        override fun onFailure(call: Call<Result<*>>, t: Throwable) = callback.onFailure(call, t)
    }

    /**
     * Unknown host and refused connection both map to NotConnected, the peer verification failure
     * is kept as the cause of CertificatePinningError, and other throwables pass through
     * unchanged.
     */
    private fun Throwable.mapFailure(): Throwable =
        when (this) {
            is SocketTimeoutException -> ConnectionTimedOut()
            is UnknownHostException, is ConnectException -> NotConnected()
            is SSLPeerUnverifiedException -> CertificatePinningError(this)
            else -> this
        }

    private fun <S> Response<S>.parseErrorResponse(): PscErrorBody? =
        errorBody()?.let { body ->
            when {
                // An unknown length of -1 still passes, but the subtype must be exactly json, so
                // an application/problem+json body is not parsed; converter exceptions become
                // null.
                body.contentLength() != 0L &&
                        body.contentType()?.type == "application" &&
                        body.contentType()?.subtype == "json" ->
                    try {
                        errorBodyConverter?.convert(body)
                    } catch (e: Exception) {
                        null
                    }
                else -> null
            }
        }
}

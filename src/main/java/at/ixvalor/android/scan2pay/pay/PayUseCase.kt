/*
 * Turns a stream of payment Params into Result2<Empty> results, one payment call per param. For
 * each param, it waits for a session id, reads the current access token and calls PaymentApi.pay
 * with the Base64-encoded reference. switchMap drops an unfinished payment when new params arrive.
 * Failures are returned as error results, so the outer stream keeps running.
 */
package at.ixvalor.android.scan2pay.pay

import android.util.Base64
import app.scheduling.CombinedSchedulerProvider
import app.usecase.Result2
import app.usecase.Result2.Empty
import at.ixvalor.android.common.net.DummyBody
import at.ixvalor.android.core.common.fraudassessment.SessionIdSource
import auth.SessionStateHolder
import rx.Observable

class PayUseCase(
    private val paymentApi: PaymentApi,
    private val pscSessionIdRequester: SessionIdSource,
    private val accessTokenSession: SessionStateHolder,
    private val schedulers: CombinedSchedulerProvider
) : Observable.Transformer<PayUseCase.Params, Result2<Empty>> {

    override fun call(o: Observable<Params>): Observable<Result2<Empty>> {
        return o.switchMap { param: Params ->
            pscSessionIdRequester
                .observeSessionId()
                .flatMap { sessionId: String? ->
                    val token: String = accessTokenSession.state.value
                    // A null session id throws here, and onErrorReturn below turns that into an
                    // error result. The token is read anew for each emitted session id.
                    paymentApi.pay(sessionId!!, param.encodedReference, token, DummyBody.DUMMY_BODY)
                }
                .map {
                    // The response body is ignored; any emission counts as success. If the call
                    // completes without emitting, defaultIfEmpty supplies Result2.newEmpty()
                    // instead.
                    Result2.empty()
                }
                .defaultIfEmpty(Result2.newEmpty())
                .onErrorReturn { error: Throwable? ->
                    Result2.ofError<Empty>(
                        error
                    )
                }
                .compose(schedulers.schedulersTransformer())
        }
    }

    data class Params(private val paymentReference: String) {

        /**
         * The raw reference stays private, so only this encoded form reaches the API. Example:
         * "AB" becomes the bytes 0x41 0x42, which encode to "QUI="; NO_WRAP keeps longer outputs
         * free of line breaks.
         */
        val encodedReference: String
            get() = Base64.encodeToString(paymentReference.toByteArray(), Base64.NO_WRAP)
    }

}

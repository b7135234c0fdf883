/*
 * Turns a stream of payment references into a stream of Result2 states by calling the customer
 * payment API for each reference with the current session token.
 */
package at.ixvalor.android.scan2pay.pay

import android.util.Base64
import app.scheduling.CombinedSchedulerProvider
import app.usecase.Result2
import auth.SessionStateHolder
import rx.Observable

class GetCustomerPayment(
    private val schedulers: CombinedSchedulerProvider,
    private val api: CustomerPaymentInfoApi,
    private val accessTokenSession: SessionStateHolder,
) : Observable.Transformer<String, Result2<PaymentInfo>> {

    override fun call(o: Observable<String>): Observable<Result2<PaymentInfo>> {
        // switchMap drops any in-flight request when a new reference arrives. Each request emits
        // an empty result first, then data. A failure becomes an error result, so it never
        // terminates the outer stream.
        return o.switchMap { reference ->
            // The payment reference is sent Base64-encoded in the path
            api.getPaymentInfo(
                paymentReference = Base64.encodeToString(
                    reference.toByteArray(),
                    Base64.NO_WRAP
                ),
                token = accessTokenSession.getState().value
            ).map { Result2.ofData(it) }
                .startWith(Result2.newEmpty<PaymentInfo>())
                .onErrorReturn { Result2.ofError(it) }
                .compose(schedulers.schedulersTransformer())
        }
    }
}

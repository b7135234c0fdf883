/*
 * Turns each incoming payment reference into a request for its payment details, emitting an empty
 * result, then the data or an error. switchMap drops the previous request's stream when a newer
 * reference arrives.
 */
package at.ixvalor.android.scan2pay.info

import android.util.Base64
import app.scheduling.CombinedSchedulerProvider
import app.usecase.Result2
import rx.Observable

class GetPaymentInfo(
    private val schedulers: CombinedSchedulerProvider,
    private val api: PaymentInfoApi
) : Observable.Transformer<String, Result2<PaymentInfo>> {
    override fun call(o: Observable<String>): Observable<Result2<PaymentInfo>> {
        return o.switchMap { paymentReference ->
            Observable.just(PaymentInfoRequest(paymentReference))
                .flatMap {
                    api.getPaymentInfo(it.encodedReference())
                }
                .map { Result2.ofData(it) }
                // Emits an empty result first, then the data or the error.
                .startWith(Result2.newEmpty<PaymentInfo>())
                .onErrorReturn { Result2.ofError(it) }
                .compose(schedulers.schedulersTransformer())
        }
    }

    data class PaymentInfoRequest(private val _paymentReference: String) {
        /**
         * NO_WRAP keeps the Base64 text free of line breaks; the bytes use Kotlin's default UTF-8.
         */
        fun encodedReference(): String =
            Base64.encodeToString(_paymentReference.toByteArray(), Base64.NO_WRAP)
    }
}

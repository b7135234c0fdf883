/*
 * Turns a stream of scanned QR strings into a stream of validation results. Each string is cut
 * down to its payment reference, which is Base64-encoded and sent to PaymentValidationApi. The
 * data result carries the plain reference, not the API response. Because of switchMap, a new scan
 * drops a validation still in flight. Each scan emits an empty result first, then either data or
 * an error; errors become results, so the outer stream keeps running.
 */
package at.ixvalor.android.scan2pay.scanner

import android.util.Base64
import app.scheduling.CombinedSchedulerProvider
import app.usecase.Result2
import rx.Observable

class PaymentTransactionValidator(
    private val schedulers: CombinedSchedulerProvider,
    private val api: PaymentValidationApi
) : Observable.Transformer<String, Result2<String>> {

    override fun call(observable: Observable<String>): Observable<Result2<String>> {
        return observable
            .switchMap { qrCodeUrl ->
                return@switchMap qrCodeUrl.stripQrPrefix()
                    .let { PaymentInfoRequest(it) }
                    .let { Observable.just(it) }
                    .flatMap { req ->
                        api.validatePayment(req.encodeReference())
                            .map { req.paymentReference }
                    }
                    .map { Result2.ofData<String>(it) }
                    .startWith(Result2.newEmpty())
                    .onErrorReturn { Result2.ofError<String>(it) }
                    .compose(schedulers.schedulersTransformer())
            }
    }

    // Scanned QR URLs carry the payment reference after "/qr?"; plain text is used as is
    private fun String.stripQrPrefix() = if (contains("/qr?")) {
        // Takes the text after the first "/qr?"; the +4 skips those four characters, so "x/qr?ABC"
        // yields "ABC".
        substring(indexOf("/qr?") + 4)
    } else this

    data class PaymentInfoRequest(
        val paymentReference: String
    ) {
        /**
         * NO_WRAP omits line breaks that Base64 would otherwise insert into long output, keeping
         * the reference usable as one path segment.
         */
        fun encodeReference(): String {
            return Base64.encodeToString(paymentReference.toByteArray(), Base64.NO_WRAP)
        }
    }
}

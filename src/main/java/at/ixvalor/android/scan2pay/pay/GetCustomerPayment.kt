package at.ixvalor.android.scan2pay.pay

import android.util.Base64
import app.scheduling.CombinedSchedulerProvider
import app.usecase.Result2
import at.ixvalor.android.scan2pay.info.PaymentInfo
import auth.SessionStateHolder
import rx.Observable

class GetCustomerPayment(
    private val schedulers: CombinedSchedulerProvider,
    private val api: CustomerPaymentInfoApi,
    private val accessTokenSession: SessionStateHolder,
) : Observable.Transformer<String, Result2<PaymentInfo>> {

    override fun call(o: Observable<String>): Observable<Result2<PaymentInfo>> {
        // switchMap drops the request for an older reference as soon as a newer one arrives. The
        // access token is read again for each reference.
        return o.switchMap { reference ->
            // The payment reference is sent Base64-encoded in the path
            api.getPaymentInfo(
                paymentReference = Base64.encodeToString(
                    reference.toByteArray(),
                    Base64.NO_WRAP
                ),
                token = accessTokenSession.getState().accessToken()
            ).map(Result2.Companion::ofData)
                .startWith(Result2.newEmpty())
                .onErrorReturn(Result2.Companion::ofError)
                .compose(schedulers.schedulersTransformer())
        }
    }
}

/*
 * Retrofit endpoint that fetches one payment's details; GetPaymentInfo passes the reference in
 * already Base64-encoded.
 */
package at.ixvalor.android.scan2pay.info

import retrofit.http.GET
import retrofit.http.Path
import rx.Observable

interface PaymentInfoApi {
    @GET("/rest/api/v1/payments/{paymentReference}")
    fun getPaymentInfo(@Path("paymentReference") paymentReference: String): Observable<PaymentInfo>
}

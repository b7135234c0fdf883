/*
 * Retrofit endpoint that fetches one customer payment's info by reference and sends the given
 * token as the Authorization header.
 */
package at.ixvalor.android.scan2pay.pay

import retrofit.http.GET
import retrofit.http.Header
import retrofit.http.Path
import rx.Observable

interface CustomerPaymentInfoApi {

    @GET("/rest/api/v1/customer/payments/{paymentReference}")
    fun getPaymentInfo(
        @Path("paymentReference") paymentReference: String,
        @Header("Authorization") token: String,
    ): Observable<PaymentInfo>

}

/*
 * Retrofit interface for the payment request: a POST with the payment reference in the path, a
 * session identifier as a query parameter, the Authorization header and a DummyBody as body.
 * Observable<Void> carries no response content.
 */
package at.ixvalor.android.scan2pay.pay

import at.ixvalor.android.common.net.DummyBody
import retrofit.http.Body
import retrofit.http.Header
import retrofit.http.POST
import retrofit.http.Path
import retrofit.http.Query
import rx.Observable

interface PaymentApi {

    @POST("/rest/api/v1/payments/pay/{paymentReference}")
    fun pay(
        @Query("threatMetrixIdentifier") tmSessionId: String,
        @Path("paymentReference") paymentReference: String,
        @Header("Authorization") token: String,
        @Body dummyBody: DummyBody,
    ): Observable<Void>
}

/*
 * Retrofit declaration of the validation call, a GET with the encoded reference in the path that
 * answers with a result code.
 */
package at.ixvalor.android.scan2pay.scanner

import androidx.annotation.Keep
import retrofit.http.GET
import retrofit.http.Path
import rx.Observable

interface PaymentValidationApi {
    @Keep
    data class ValidatedPayment(
        val resultCode: Int
    )

    @GET("/rest/api/v1/payments/{paymentReference}")
    fun validatePayment(@Path("paymentReference") paymentReference: String): Observable<ValidatedPayment>
}

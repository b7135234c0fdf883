/*
 * Retrofit interface that sends an UpdateTaxIdRequest as the body of a PUT request.
 */
package at.ixvalor.android.login.changetaxid

import retrofit.http.Body
import retrofit.http.PUT
import rx.Observable

internal interface TaxIdApi {

    @PUT("/v1/customer/taxid")
    fun update(@Body body: UpdateTaxIdRequest): Observable<Void>
}

/*
 * Retrofit interface whose single PUT call sends the acceptance body and returns no content.
 */
package at.ixvalor.android.login.termsandconditions

import retrofit.http.Body
import retrofit.http.PUT
import rx.Observable

interface TermsAndConditionsApi {
    @PUT("/v1/customer/products/ixvalor")
    fun update(@Body body: AcceptTermsAndConditionsRequest): Observable<Void>
}

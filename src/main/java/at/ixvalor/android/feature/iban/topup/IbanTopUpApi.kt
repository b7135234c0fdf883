/*
 * Retrofit endpoints for top-up: one fetches the options as a string-keyed map, the other posts an
 * amount with an optional threatMetrixIdentifier header.
 */
package at.ixvalor.android.feature.iban.topup

interface IbanTopUpApi {

    @retrofit2.http.GET("v1/account/topup/options")
    suspend fun fetchTopUpOptions(): Result<Map<String, IbanTopUpInitResponse>>

    @retrofit2.http.POST("v1/account/topup/ixvalor")
    suspend fun submitTopUp(
        @retrofit2.http.Body request: IbanTopUpRequest,
        @retrofit2.http.Header("threatMetrixIdentifier") tmSessionId: String?,
    ): Result<Unit>
}

/*
 * Declares a Retrofit GET endpoint that returns the account balance wrapped in a Result.
 */
package at.ixvalor.android.feature.dashboard.iban

import retrofit2.http.GET

interface IbanBalanceApi {
    @GET("v1/account/balance")
    suspend fun getBalance(): Result<IbanAccountBalanceResponse>
}

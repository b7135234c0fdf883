/*
 * Retrofit endpoint that reads the account balance through a suspending GET request.
 */
package at.ixvalor.android.feature.iban

import retrofit2.http.GET

interface AccountBalanceApi {
    @GET("v1/account/balance")
    suspend fun fetchAccountBalance(): Result<IbanAccountBalanceResponse>
}

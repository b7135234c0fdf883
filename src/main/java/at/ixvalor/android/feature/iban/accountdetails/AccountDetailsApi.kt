package at.ixvalor.android.feature.iban.accountdetails

import retrofit2.http.GET

/**
 * API interface for Iban-related operations.
 */
interface AccountDetailsApi {

    /**
     * Fetches the IBAN account details.
     */
    @GET("v1/account")
    suspend fun fetchAccountDetails(): Result<AccountDetailsResponse>
}

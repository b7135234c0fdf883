package at.ixvalor.android.feature.iban.accountdetails

import vi.f_2

/**
 * API interface for Iban-related operations.
 */
interface AccountDetailsApi {

    /**
     * Fetches the IBAN account details.
     */
    @f_2("v1/account")
    suspend fun fetchAccountDetails(): Result<AccountDetailsResponse>
}

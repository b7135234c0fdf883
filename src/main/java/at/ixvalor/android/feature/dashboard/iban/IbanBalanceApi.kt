package at.ixvalor.android.feature.dashboard.iban

import vi.f_2

interface IbanBalanceApi {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL.
     */
    @f_2("v1/account/balance")
    suspend fun getBalance(): Result<IbanAccountBalanceResponse>
}

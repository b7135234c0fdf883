/*
 * Builds the account balance API from a given Retrofit instance, which resolves the relative path
 * against its base URL.
 */
package at.ixvalor.android.feature.iban

import retrofit2.Retrofit

internal interface AccountBalanceApiHolder {

    companion object {
        fun createAccountBalanceApi(retrofit: Retrofit): AccountBalanceApi =
            retrofit.create(AccountBalanceApi::class.java)
    }
}

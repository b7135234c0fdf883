package at.ixvalor.android.feature.iban.accountdetails

import retrofit2.Retrofit

/**
 * Provides the API for the IBAN account details.
 */
interface AccountDetailsModule {

    /**
     * The base URL and converters come from the given Retrofit instance.
     */
    companion object {

        /**
         * Creates [AccountDetailsApi] instances.
         */
        fun createApi(retrofit: Retrofit): AccountDetailsApi = retrofit.create(AccountDetailsApi::class.java)
    }
}

/*
 * Creates the IbanTopUpApi implementation from whichever configured Retrofit instance the caller
 * supplies.
 */
package at.ixvalor.android.feature.iban.topup

import retrofit2.Retrofit

interface IbanTopUpApiProvider {

    companion object {
        fun createApi(retrofit: Retrofit): IbanTopUpApi = retrofit.create(IbanTopUpApi::class.java)
    }
}

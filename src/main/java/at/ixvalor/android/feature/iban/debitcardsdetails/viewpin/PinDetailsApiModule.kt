/*
 * Builds Retrofit implementations of both PIN details APIs from the Retrofit instance the caller
 * passes in.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.viewpin

import retrofit2.Retrofit

interface PinDetailsApiModule {
    companion object Factory {
        fun createExternalApi(retrofit: Retrofit): PinDetailsExternalApi {
            return retrofit.create(PinDetailsExternalApi::class.java)
        }

        fun createApi(retrofit: Retrofit): PinDetailsApi {
            return retrofit.create(PinDetailsApi::class.java)
        }
    }
}

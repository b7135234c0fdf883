/*
 * Builds the ActivateCardApi implementation from a Retrofit instance the caller has already
 * configured.
 */
package at.ixvalor.android.feature.iban.activatecard

import retrofit2.Retrofit

interface ActivateCardApiFactory {

    companion object Default {
        fun create(retrofit: Retrofit): ActivateCardApi =
            retrofit.create(ActivateCardApi::class.java)
    }
}

/*
 * Builds Retrofit implementations of the three PIN-change service interfaces from a Retrofit
 * instance the caller passes in. Each call creates a new proxy, so callers decide whether to share
 * one.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.changepin

import api.PinValidation
import retrofit2.Retrofit

interface ChangePinApiModule {

    companion object ChangePinApiFactory {
        fun createExternalApi(retrofit: Retrofit): ChangePinExternalApi {
            return retrofit.create(ChangePinExternalApi::class.java)
        }

        fun createChangePinApi(retrofit: Retrofit): ChangePinApi {
            return retrofit.create(ChangePinApi::class.java)
        }

        fun createCardApi(retrofit: Retrofit): PinValidation {
            return retrofit.create(PinValidation::class.java)
        }
    }
}

/*
 * Creates Retrofit implementations of the two card API interfaces nested in
 * DebitCardsDetailsServiceInternal. The functions live in a stateless companion, so the Retrofit
 * instance passed in decides the base URL and client.
 */
package at.ixvalor.android.feature.iban.debitcardsdetails.cards

import at.ixvalor.android.feature.iban.debitcardsdetails.DebitCardsDetailsServiceInternal
import retrofit2.Retrofit

internal interface DebitCardsApiModule {

    companion object {

        fun createDebitCardsDetailsApi(retrofit: Retrofit): DebitCardsDetailsServiceInternal.DebitCardsDetailsApi =
            retrofit.create(DebitCardsDetailsServiceInternal.DebitCardsDetailsApi::class.java)

        fun createExternalCardDetailsApi(retrofit: Retrofit): DebitCardsDetailsServiceInternal.ExternalCardDetailsApi =
            retrofit.create(DebitCardsDetailsServiceInternal.ExternalCardDetailsApi::class.java)
    }
}

/*
 * Builds Retrofit implementations of the security and linked-accounts API interfaces from a
 * caller-supplied Retrofit instance, through functions on the companion object.
 */
package at.ixvalor.android.feature.account.security

import at.ixvalor.android.feature.account.security.googlepayment.GoogleLinkedAccountsApi
import retrofit2.Retrofit

interface ApiFactories {

    companion object ApiFactoryImpl {

        fun createSecurityApi(retrofit: Retrofit): SecurityApi = retrofit.create(SecurityApi::class.java)

        fun createGoogleLinkedAccountsApi(retrofit: Retrofit): GoogleLinkedAccountsApi =
            retrofit.create(GoogleLinkedAccountsApi::class.java)
    }
}

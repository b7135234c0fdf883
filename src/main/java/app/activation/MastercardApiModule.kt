/*
 * Exposes factory functions that turn a given Retrofit instance into implementations of the two
 * card-related API interfaces, each built by Retrofit.create on every call.
 */
package app.activation

import at.ixvalor.android.feature.mastercard.activation.ActivateCardApi
import at.ixvalor.android.feature.mastercard.activation.CustomerProfileApi
import retrofit2.Retrofit

interface MastercardApiModule {

  companion object MastercardApiProviders {

    fun provideCustomerProfileApi(retrofit: Retrofit): CustomerProfileApi {
      return retrofit.create(CustomerProfileApi::class.java)
    }

    fun provideActivateCardApi(retrofit: Retrofit): ActivateCardApi {
      return retrofit.create(ActivateCardApi::class.java)
    }
  }
}

/*
 * Builds the TokenApi client by having the given Retrofit instance implement that interface.
 */
package app.injection

import retrofit2.Retrofit
import app.googlepay.api.TokenApi

interface RetrofitApiModule {
  companion object {
    fun provideGooglePayApi(retrofit: Retrofit): TokenApi = retrofit.create(TokenApi::class.java)
  }
}

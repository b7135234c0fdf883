/*
 * Factory functions that build the Google Pay dependencies: Retrofit-generated clients for two
 * token service interfaces, and a token store that keeps its data in the given SharedPreferences.
 */
package app.injection

import android.content.SharedPreferences
import at.ixvalor.android.feature.googlepay.service.GooglePaySharedPreferencesStorage
import at.ixvalor.android.feature.googlepay.service.TokenCallback
import googlepay.GooglePayTokenApi
import retrofit2.Retrofit
import app.googlepay.api.TokenApi

interface GooglePayModule {
  companion object {
    fun provideGooglePayTokenApi(retrofit: Retrofit): GooglePayTokenApi = retrofit.create(GooglePayTokenApi::class.java)

    /**
     * Callers get the SharedPreferences-backed store only through its TokenCallback type.
     */
    fun provideGooglePayStorage(sharedPreferences: SharedPreferences): TokenCallback =
      GooglePaySharedPreferencesStorage(sharedPreferences)

    fun provideGooglePayApi(retrofit: Retrofit): TokenApi = retrofit.create(TokenApi::class.java)
  }
}

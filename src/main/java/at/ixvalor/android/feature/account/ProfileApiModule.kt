/*
 * Builds the profile API client by having the given Retrofit instance generate the ProfileApi
 * implementation.
 */
package at.ixvalor.android.feature.account

import retrofit2.Retrofit

interface ProfileApiModule {
    companion object {
        fun provideProfileApi(retrofit: Retrofit): ProfileApi {
            return retrofit.create(ProfileApi::class.java)
        }
    }
}

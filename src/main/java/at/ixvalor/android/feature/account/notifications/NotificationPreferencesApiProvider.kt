/*
 * Builds the notification preferences API from a Retrofit instance supplied by the caller, through
 * a companion named DEFAULT.
 */
package at.ixvalor.android.feature.account.notifications

import retrofit2.Retrofit

interface NotificationPreferencesApiProvider {

    companion object DEFAULT {
        fun createApi(retrofit: Retrofit): NotificationPreferencesApi {
            return retrofit.create(NotificationPreferencesApi::class.java)
        }
    }

}

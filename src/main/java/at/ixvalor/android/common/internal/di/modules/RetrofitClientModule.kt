package at.ixvalor.android.common.internal.di.modules

import at.ixvalor.android.authentication.shared.AccessTokenInterceptor
import at.ixvalor.android.authentication.shared.RefreshTokenInterceptor
import at.ixvalor.android.authentication.shared.UserNameUrlInterceptor
import app.net.retrofit.ContentLengthInterceptor
import app.net.retrofit.OkHttpConfigurer
import at.ixvalor.android.CertificatePins
import com.jakewharton.retrofit.Ok3Client
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit.client.Client

/**
 * The OkHttp clients the Retrofit instances use.
 */
interface RetrofitClientModule {

    companion object providers {
        /**
         * Pins the backend host (from [NetworkModule.apiBaseUrl]) to [CertificatePins.pins]; pins
         * apply to HTTPS connections only. Logs at [CertificatePins.loggingLevel].
         */
        fun provideDefaultOkHttpClient(): OkHttpClient {
            val pinner = CertificatePinner.Builder()
                .add(NetworkModule.apiBaseUrl().toHttpUrl().host, *CertificatePins.pins)
                .build()
            return OkHttpClient.Builder()
                .certificatePinner(pinner)
                .addInterceptor(ContentLengthInterceptor())
                .addInterceptor(HttpLoggingInterceptor().setLevel(CertificatePins.loggingLevel))
                .build()
        }

        /**
         * A builder of the client named [name] (the session's, the customer's): the default client's settings, then
         * whatever [configuration] applies.
         */
        fun provideOkHttpBuilder(name: String, configuration: OkHttpConfigurer): OkHttpClient.Builder =
            provideDefaultOkHttpClient().newBuilder().also(configuration::configure)

        fun provideOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

        /** Retrofit 1 calls made through the given OkHttp client. */
        fun provideRetrofitClient(okHttpClient: OkHttpClient): Client = Ok3Client(okHttpClient)

        /** Requests carry the access token; a rejected token is refreshed and the request retried. */
        fun authenticatedOkHttpClient(
            accessTokenInterceptor: AccessTokenInterceptor,
            refreshTokenInterceptor: RefreshTokenInterceptor,
            builder: OkHttpClient.Builder
        ): OkHttpClient = builder.addInterceptor(accessTokenInterceptor).addInterceptor(refreshTokenInterceptor).build()

        /** As [authenticatedOkHttpClient], and the user name is put into the request URL. */
        fun tertiaryOkHttpClient(
            accessTokenInterceptor: AccessTokenInterceptor,
            refreshTokenInterceptor: RefreshTokenInterceptor,
            userNameUrlInterceptor: UserNameUrlInterceptor,
            builder: OkHttpClient.Builder
        ): OkHttpClient = builder.addInterceptor(accessTokenInterceptor).addInterceptor(refreshTokenInterceptor)
            .addInterceptor(userNameUrlInterceptor).build()
    }
}

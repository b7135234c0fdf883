package at.ixvalor.android.common.internal.di.modules

import app.net.retrofit.ContentLengthInterceptor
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

        fun provideOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

        /** Retrofit 1 calls made through the given OkHttp client. */
        fun provideRetrofitClient(okHttpClient: OkHttpClient): Client = Ok3Client(okHttpClient)
    }
}

package at.ixvalor.android.common.internal.di.modules

import app.format.FormattedLabel
import app.helpers.CookieSessionListener
import app.net.retrofit.ResultCallAdapterFactory
import app.net.retrofit.RetrofitErrorHandler
import app.net.retrofit.ResultConverterFactory
import at.ixvalor.android.authentication.shared.AccessTokenInterceptor
import at.ixvalor.android.authentication.shared.RefreshTokenError
import at.ixvalor.android.authentication.shared.RefreshTokenInterceptor
import at.ixvalor.android.authentication.shared.RefreshTokenRetrofitService
import at.ixvalor.android.authentication.shared.RetrofitAccessTokenRefresher
import at.ixvalor.android.authentication.shared.UserNameUrlInterceptor
import at.ixvalor.android.core.common.session.CustomerSession
import auth.SessionEndListener
import auth.SessionListener
import auth.SessionStateHolder
import auth.SessionStore
import auth.TokenStore
import com.google.gson.Gson
import dagger.Lazy
import okhttp3.OkHttpClient
import retrofit.ErrorHandler
import retrofit.RestAdapter
import retrofit.client.Client
import retrofit.converter.GsonConverter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend endpoints and the Retrofit instances built on them. The backend's base URL is a
 * setting: the system property [API_BASE_URL_PROPERTY] (runs and tests point it at a server on this
 * machine); without it [DEFAULT_API_BASE_URL] is used.
 */
interface NetworkModule {

    companion object providers {
        const val API_BASE_URL_PROPERTY = "ixvalor.api.base.url"
        const val DEFAULT_API_BASE_URL = "http://localhost:8080/"

        /** The configured base URL; Retrofit needs it to end with "/". */
        fun apiBaseUrl(): String = System.getProperty(API_BASE_URL_PROPERTY, DEFAULT_API_BASE_URL).let {
            if (it.endsWith("/")) it else "$it/"
        }

        /** The endpoint of the main backend API, its URL as the label. */
        fun provideMainEndpoint(): FormattedLabel = FormattedLabel.Builder().setLabel(apiBaseUrl()).build()

        /**
         * Suspend API functions return Result<T> (ResultCallAdapterFactory and
         * ResultConverterFactory), bodies are read with the app's Gson. The client is only created when the first call is made.
         */
        fun provideMainRetrofit(apiBaseProvider: FormattedLabel, clientProvider: Lazy<OkHttpClient>, gson: Gson): Retrofit =
            Retrofit.Builder()
                .baseUrl(requireNotNull(apiBaseProvider.label))
                .callFactory { request -> clientProvider.get().newCall(request) }
                .addCallAdapterFactory(ResultCallAdapterFactory())
                .addConverterFactory(ResultConverterFactory)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

        /**
         * The Retrofit 1 form of the main API: the same base URL; failures go through the
         * error handler. The client is only created when the first call is made.
         */
        fun provideMainRestAdapter(
            converter: GsonConverter,
            apiBaseProvider: FormattedLabel,
            retrofitErrorHandler: RetrofitErrorHandler,
            clientProvider: Lazy<Client>
        ): RestAdapter = RestAdapter.Builder()
            .setEndpoint(requireNotNull(apiBaseProvider.label))
            .setConverter(converter)
            .setErrorHandler(retrofitErrorHandler)
            .setClient(Client.Provider { clientProvider.get() })
            .build()

        /**
         * The endpoints of the other API families, the token refresh's (serviceCache) and the session's: every
         * backend API is on the one configured base URL.
         */
        fun provideBaseEndpoint(): FormattedLabel = provideMainEndpoint()

        fun provideCommonEndpoint(): FormattedLabel = provideMainEndpoint()

        fun provideCoreEndpoint(): FormattedLabel = provideMainEndpoint()

        fun provideExtendedEndpoint(): FormattedLabel = provideMainEndpoint()

        fun provideSharedEndpoint(): FormattedLabel = provideMainEndpoint()

        fun provideStandardEndpoint(): FormattedLabel = provideMainEndpoint()

        fun provideServiceCache(): FormattedLabel = provideMainEndpoint()

        fun provideSessionStore(): FormattedLabel = provideMainEndpoint()

        /** [provideMainRestAdapter] with the base URL given first. */
        fun provideBaseRestAdapter(
            apiBaseProvider: FormattedLabel,
            converter: GsonConverter,
            retrofitErrorHandler: RetrofitErrorHandler,
            clientProvider: Lazy<Client>
        ): RestAdapter = provideMainRestAdapter(converter, apiBaseProvider, retrofitErrorHandler, clientProvider)

        /** [provideMainRetrofit] on the main endpoint. */
        fun provideDefaultRetrofit(clientProvider: Lazy<OkHttpClient>, gson: Gson): Retrofit =
            provideMainRetrofit(provideMainEndpoint(), clientProvider, gson)

        /** Everyone told of a new session (access token): the session store and the web cookie. */
        fun provideSessionHandlers(sessionStore: SessionStore, cookieSessionHandler: CookieSessionListener): Set<SessionListener> =
            setOf(sessionStore, cookieSessionHandler)

        /**
         * Refreshes the access token with the stored refresh token (Retrofit 1, on the given endpoint) and hands it to
         * [listeners]; a failed refresh comes out as [RefreshTokenError], which RefreshTokenInterceptor handles.
         */
        fun provideAuthenticationService(
            listeners: Set<SessionListener>,
            tokenStore: TokenStore,
            endpoint: FormattedLabel,
            converter: GsonConverter,
            clientProvider: Lazy<Client>
        ): RetrofitAccessTokenRefresher = RetrofitAccessTokenRefresher(
            listeners, tokenStore,
            RestAdapter.Builder()
                .setEndpoint(requireNotNull(endpoint.label))
                .setConverter(converter)
                .setErrorHandler(ErrorHandler { cause -> RefreshTokenError(cause) })
                .setClient(Client.Provider { clientProvider.get() })
                .build()
                .create(RefreshTokenRetrofitService::class.java)
        )

        /** Puts the session's access token on each request (a local 401 without one). */
        fun provideLoginService(sessionStore: SessionStore, gson: Gson): AccessTokenInterceptor =
            AccessTokenInterceptor(sessionStore, gson)

        /** Puts the logged-in customer's user name into request URLs in place of {userName}. */
        fun provideAuthSessionManager(customerSession: CustomerSession): UserNameUrlInterceptor =
            UserNameUrlInterceptor(customerSession)

        /** How long a request that got a 401 waits for a refresh that another request started. */
        const val REFRESH_TIMEOUT_MILLIS = 30_000L

        /** Refreshes a rejected access token and retries; a failed refresh ends the session ([listeners]). */
        fun provideAuthenticators(
            listeners: Set<SessionEndListener>,
            tokenRefresher: RetrofitAccessTokenRefresher,
            tokenHolder: SessionStateHolder
        ): RefreshTokenInterceptor = RefreshTokenInterceptor(listeners, tokenHolder, tokenRefresher, REFRESH_TIMEOUT_MILLIS)
    }
}

/*
 * Builds a retrofit2 Retrofit from an endpoint label, a lazy OkHttpClient and Gson through
 * NetworkModule.providers.provideMainRetrofit.
 */
package at.ixvalor.android.common.internal.di.modules;

import com.google.gson.Gson;

import app.format.FormattedLabel;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class StandardRetrofitFactory {
    public static Retrofit provideStandardRetrofit(
            FormattedLabel apiBaseProvider,
            dagger.Lazy<OkHttpClient> clientProvider,
            Gson gson) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.providers.provideMainRetrofit(apiBaseProvider, clientProvider, gson));
    }
}

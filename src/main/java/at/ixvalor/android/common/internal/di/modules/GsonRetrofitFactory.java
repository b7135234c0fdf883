/*
 * Builds a retrofit2 Retrofit from a base URL label, a lazy OkHttpClient and Gson through
 * NetworkModule.providers.provideMainRetrofit.
 */
package at.ixvalor.android.common.internal.di.modules;

import com.google.gson.Gson;

import app.format.FormattedLabel;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class GsonRetrofitFactory {
    public static Retrofit provideGsonRetrofit(FormattedLabel apiBaseUrl,
                                               dagger.Lazy<OkHttpClient> clientProvider,
                                               Gson gson) {
        // The client stays wrapped in dagger.Lazy, so it is created only when get() is called on
        // it; a null result throws.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.providers.provideMainRetrofit(apiBaseUrl, clientProvider, gson));
    }
}

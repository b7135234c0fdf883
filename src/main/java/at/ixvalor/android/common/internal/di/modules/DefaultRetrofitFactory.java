/*
 * Builds a retrofit2 Retrofit from only a lazy OkHttpClient and Gson; unlike the other Retrofit
 * factories, it takes no base-URL label.
 */
package at.ixvalor.android.common.internal.di.modules;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DefaultRetrofitFactory {
    public static Retrofit provideDefaultRetrofit(dagger.Lazy<OkHttpClient> clientProvider, Gson gson) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.providers.provideDefaultRetrofit(clientProvider, gson));
    }
}

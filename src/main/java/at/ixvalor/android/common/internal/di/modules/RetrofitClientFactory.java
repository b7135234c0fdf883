/*
 * Adapts an OkHttp 3 OkHttpClient into a Retrofit 1 Client through RetrofitClientModule.providers,
 * the Client type the RestAdapter factories take lazily.
 */
package at.ixvalor.android.common.internal.di.modules;

import okhttp3.OkHttpClient;

import retrofit.client.Client;

public final class RetrofitClientFactory {
    public static Client provideRetrofitClient(OkHttpClient okHttpClient) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                RetrofitClientModule.providers.provideRetrofitClient(okHttpClient));
    }
}

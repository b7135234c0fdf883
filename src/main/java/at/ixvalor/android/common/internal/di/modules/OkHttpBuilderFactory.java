/*
 * Returns an OkHttpClient.Builder made by RetrofitClientModule from a name and an
 * OkHttpConfigurer; OkHttpClientFactory takes a builder of this type to produce the client.
 */
package at.ixvalor.android.common.internal.di.modules;

import app.net.retrofit.OkHttpConfigurer;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderFactory {
    public static OkHttpClient.Builder provideOkHttpBuilder(String name, OkHttpConfigurer configuration) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RetrofitClientModule.providers.provideOkHttpBuilder(name, configuration));
    }
}

/*
 * Turns an OkHttpClient.Builder into a client through
 * RetrofitClientModule.providers.provideOkHttpClient, and rejects a null result.
 */
package at.ixvalor.android.common.internal.di.modules;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory {
    public static OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RetrofitClientModule.providers.provideOkHttpClient(builder));
    }
}

/*
 * Supplies an OkHttpClient that needs no inputs, from
 * RetrofitClientModule.providers.provideDefaultOkHttpClient, and rejects null.
 */
package at.ixvalor.android.common.internal.di.modules;

import okhttp3.OkHttpClient;

public final class DefaultOkHttpClientFactory {
    public static OkHttpClient provideDefaultOkHttpClient() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RetrofitClientModule.providers.provideDefaultOkHttpClient());
    }
}

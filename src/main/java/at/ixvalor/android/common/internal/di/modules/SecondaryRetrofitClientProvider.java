/*
 * Wraps an OkHttpClient as a Retrofit 1 Client through the same provideRetrofitClient factory that
 * RetrofitClientProvider uses.
 */
package at.ixvalor.android.common.internal.di.modules;

import okhttp3.OkHttpClient;

import retrofit.client.Client;

public final class SecondaryRetrofitClientProvider {
  public static Client provideSecondaryClient(OkHttpClient okHttpClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        RetrofitClientModule.providers.provideRetrofitClient(okHttpClient));
  }
}

/*
 * Adapts an OkHttpClient into a Retrofit 1 Client through RetrofitClientModule, and throws
 * NullPointerException if the factory returns null.
 */
package at.ixvalor.android.common.internal.di.modules;

import okhttp3.OkHttpClient;

import retrofit.client.Client;

public final class RetrofitClientProvider {
  public static Client provideRetrofitClient(OkHttpClient okHttpClient) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        RetrofitClientModule.providers.provideRetrofitClient(okHttpClient));
  }
}

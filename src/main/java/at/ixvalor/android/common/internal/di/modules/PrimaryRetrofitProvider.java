/*
 * Builds the primary Retrofit 2 instance from the FormattedLabel config value, Gson and a
 * dagger.Lazy OkHttpClient, so the client is resolved on its first get() call.
 */
package at.ixvalor.android.common.internal.di.modules;

import com.google.gson.Gson;

import app.format.FormattedLabel;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class PrimaryRetrofitProvider {
  public static Retrofit providePrimaryRetrofit(
      FormattedLabel configString,
      dagger.Lazy<OkHttpClient> okHttpClientProvider,
      Gson gson) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        NetworkModule.providers.provideMainRetrofit(configString, okHttpClientProvider, gson));
  }
}

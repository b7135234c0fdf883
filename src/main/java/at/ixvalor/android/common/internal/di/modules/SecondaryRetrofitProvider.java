package at.ixvalor.android.common.internal.di.modules;

import com.google.gson.Gson;

import app.format.FormattedLabel;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SecondaryRetrofitProvider implements bi.f_2 {
  /**
   * Builds the secondary Retrofit instance through NetworkModule's companion from the config
   * label, client source and Gson.
   */
  public static Retrofit provideSecondaryRetrofit(
      FormattedLabel configString,
      oh.a_2<OkHttpClient> okHttpClientProvider,
      Gson gson) {
    return bi.e_2.e(
        NetworkModule.Companion.provideSecondaryRetrofit(configString, okHttpClientProvider, gson));
  }
}

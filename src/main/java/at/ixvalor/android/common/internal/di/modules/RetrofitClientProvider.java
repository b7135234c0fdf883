package at.ixvalor.android.common.internal.di.modules;

import okhttp3.OkHttpClient;

import retrofit.client.Client;

public final class RetrofitClientProvider implements bi.f_2 {
  /**
   * Builds the retrofit Client from the given OkHttpClient via RetrofitClientModule's companion.
   */
  public static Client provideRetrofitClient(OkHttpClient okHttpClient) {
    return bi.e_2.e(
        RetrofitClientModule.Companion.retrofitClient(okHttpClient));
  }
}

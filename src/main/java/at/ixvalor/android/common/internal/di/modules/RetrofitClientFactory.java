package at.ixvalor.android.common.internal.di.modules;

import okhttp3.OkHttpClient;

import retrofit.client.Client;

/**
 * Takes an OkHttpClient and yields the retrofit.client.Client type that the RestAdapter factories
 * ask for.
 */
public final class RetrofitClientFactory implements bi.f_2 {
    public static Client provideRetrofitClient(OkHttpClient okHttpClient) {
        return bi.e_2.e(
                RetrofitClientModule.providers.provideRetrofitClient(okHttpClient));
    }
}

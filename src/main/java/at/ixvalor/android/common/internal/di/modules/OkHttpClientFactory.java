package at.ixvalor.android.common.internal.di.modules;

import okhttp3.OkHttpClient;

/**
 * Takes a builder such as the one OkHttpBuilderFactory returns and yields the client.
 */
public final class OkHttpClientFactory implements bi.f_2 {
    public static OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        return bi.e_2.e(RetrofitClientModule.providers.provideOkHttpClient(builder));
    }
}

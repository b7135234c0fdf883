package at.ixvalor.android.common.internal.di.modules;

import okhttp3.OkHttpClient;

/**
 * Takes no builder, unlike OkHttpClientFactory; the whole client comes from
 * RetrofitClientModule.providers.
 */
public final class DefaultOkHttpClientFactory implements bi.f_2 {
    public static OkHttpClient provideDefaultOkHttpClient() {
        return bi.e_2.e(RetrofitClientModule.providers.provideDefaultOkHttpClient());
    }
}

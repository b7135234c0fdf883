package at.ixvalor.android.common.internal.di.modules;

import com.google.gson.Gson;

import app.format.FormattedLabel;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Same inputs as the other Retrofit 2 factories; only the NetworkModule method differs, and the
 * compiler cannot tell them apart.
 */
public final class SharedRetrofitFactory implements bi.f_2 {
    public static Retrofit provideSharedRetrofit(
            FormattedLabel apiBaseProvider,
            oh.a_2<OkHttpClient> clientProvider,
            Gson gson) {
        return bi.e_2.e(
                NetworkModule.providers.provideSharedRetrofit(apiBaseProvider, clientProvider, gson));
    }
}

package at.ixvalor.android.common.internal.di.modules;

import com.google.gson.Gson;

import app.format.FormattedLabel;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Retrofit 2 variant: base URL, client provider and Gson are forwarded in this order to
 * NetworkModule.providers.
 */
public final class GsonRetrofitFactory implements bi.f_2 {
    public static Retrofit provideGsonRetrofit(FormattedLabel apiBaseUrl,
                                               oh.a_2<OkHttpClient> clientProvider,
                                               Gson gson) {
        return bi.e_2.e(
                NetworkModule.providers.provideGsonRetrofit(apiBaseUrl, clientProvider, gson));
    }
}

package at.ixvalor.android.common.internal.di.modules;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The only Retrofit factory without a base URL input; NetworkModule supplies the rest.
 */
public final class DefaultRetrofitFactory implements bi.f_2 {
    public static Retrofit provideDefaultRetrofit(oh.a_2<OkHttpClient> clientProvider, Gson gson) {
        return bi.e_2.e(NetworkModule.providers.provideDefaultRetrofit(clientProvider, gson));
    }
}

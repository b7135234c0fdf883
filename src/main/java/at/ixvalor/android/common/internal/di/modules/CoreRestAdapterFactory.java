package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

import app.net.retrofit.RetrofitErrorHandler;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;

/**
 * Its signature matches the other RestAdapter factories, so the compiler cannot catch a wrong one
 * being wired; only the NetworkModule method differs.
 */
public final class CoreRestAdapterFactory implements bi.f_2 {
    public static RestAdapter provideCoreRestAdapter(
            GsonConverter converter,
            FormattedLabel apiBaseProvider,
            RetrofitErrorHandler retrofitErrorHandler,
            oh.a_2<Client> clientProvider) {
        return bi.e_2.e(
                NetworkModule.providers.provideCoreRestAdapter(
                        converter, apiBaseProvider, retrofitErrorHandler, clientProvider));
    }
}

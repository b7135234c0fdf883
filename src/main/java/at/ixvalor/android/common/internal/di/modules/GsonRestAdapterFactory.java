package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

import app.net.retrofit.RetrofitErrorHandler;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;

/**
 * Retrofit 1 adapter; the argument order is converter, base URL, error handler, client, as in
 * every RestAdapter factory except BaseRestAdapterFactory.
 */
public final class GsonRestAdapterFactory implements bi.f_2 {
    public static RestAdapter provideGsonRestAdapter(
            GsonConverter converter,
            FormattedLabel apiBaseProvider,
            RetrofitErrorHandler retrofitErrorHandler,
            oh.a_2<Client> clientProvider) {
        return bi.e_2.e(
                NetworkModule.providers.provideGsonRestAdapter(
                        converter, apiBaseProvider, retrofitErrorHandler, clientProvider));
    }
}

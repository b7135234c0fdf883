package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

import app.net.retrofit.RetrofitErrorHandler;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;

/**
 * Takes the base URL first and the converter second, unlike the other RestAdapter factories; both
 * are forwarded in this same order.
 */
public final class BaseRestAdapterFactory implements bi.f_2 {
    public static RestAdapter provideBaseRestAdapter(
            FormattedLabel apiBaseProvider,
            GsonConverter converter,
            RetrofitErrorHandler retrofitErrorHandler,
            oh.a_2<Client> clientProvider) {
        return bi.e_2.e(
                NetworkModule.providers.provideBaseRestAdapter(
                        apiBaseProvider, converter, retrofitErrorHandler, clientProvider));
    }
}

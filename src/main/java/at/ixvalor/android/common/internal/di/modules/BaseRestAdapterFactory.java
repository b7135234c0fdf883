/*
 * Builds a Retrofit 1 RestAdapter from an endpoint label, a Gson converter, an error handler and a
 * lazily created Client.
 */
package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

import app.net.retrofit.RetrofitErrorHandler;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;

public final class BaseRestAdapterFactory {
    public static RestAdapter provideBaseRestAdapter(
            FormattedLabel apiBaseProvider,
            GsonConverter converter,
            RetrofitErrorHandler retrofitErrorHandler,
            dagger.Lazy<Client> clientProvider) {
        // Unlike the other RestAdapter factories here, this one calls provideBaseRestAdapter and
        // passes the endpoint label before the converter.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.providers.provideBaseRestAdapter(
                        apiBaseProvider, converter, retrofitErrorHandler, clientProvider));
    }
}

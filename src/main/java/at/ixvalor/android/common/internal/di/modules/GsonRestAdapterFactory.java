/*
 * Builds a Retrofit 1 RestAdapter from a Gson converter, an endpoint label, an error handler and a
 * lazy Client through NetworkModule.providers.
 */
package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

import app.net.retrofit.RetrofitErrorHandler;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;

public final class GsonRestAdapterFactory {
    public static RestAdapter provideGsonRestAdapter(
            GsonConverter converter,
            FormattedLabel apiBaseProvider,
            RetrofitErrorHandler retrofitErrorHandler,
            dagger.Lazy<Client> clientProvider) {
        // Calls provideMainRestAdapter like the other adapter factories, so its configuration
        // comes from the injected arguments.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.providers.provideMainRestAdapter(
                        converter, apiBaseProvider, retrofitErrorHandler, clientProvider));
    }
}

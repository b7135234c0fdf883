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

public final class ExtendedRestAdapterFactory {
    public static RestAdapter provideExtendedRestAdapter(
            GsonConverter converter,
            FormattedLabel apiBaseProvider,
            RetrofitErrorHandler retrofitErrorHandler,
            dagger.Lazy<Client> clientProvider) {
        // Uses the shared provideMainRestAdapter rather than a dedicated module method, so this
        // adapter's configuration comes from the injected arguments.
        return dagger.internal.Preconditions.checkNotNullFromProvides(
                NetworkModule.providers.provideMainRestAdapter(
                        converter, apiBaseProvider, retrofitErrorHandler, clientProvider));
    }
}

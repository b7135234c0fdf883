/*
 * Builds the primary Retrofit 1 RestAdapter from the Gson converter, the FormattedLabel config
 * value, the error handler and a lazily resolved Client.
 */
package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

import app.net.retrofit.RetrofitErrorHandler;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;

public final class PrimaryRestAdapterProvider {
  public static RestAdapter providePrimaryRestAdapter(
      GsonConverter gsonConverter,
      FormattedLabel configString,
      RetrofitErrorHandler retrofitErrorHandler,
      dagger.Lazy<Client> clientProvider) {
    // The Client stays behind dagger.Lazy, so it is created on the first get() call, not here; a
    // null adapter throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        NetworkModule.providers.provideMainRestAdapter(
            gsonConverter, configString, retrofitErrorHandler, clientProvider));
  }
}

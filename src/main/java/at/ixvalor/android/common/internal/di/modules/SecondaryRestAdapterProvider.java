package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

import app.net.retrofit.RetrofitErrorHandler;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;

public final class SecondaryRestAdapterProvider implements bi.f_2 {
  /**
   * Builds the secondary RestAdapter via NetworkModule's companion; converter, config label, error
   * handler and client source are passed unchanged.
   */
  public static RestAdapter provideSecondaryRestAdapter(
      GsonConverter gsonConverter,
      FormattedLabel configString,
      RetrofitErrorHandler retrofitErrorHandler,
      oh.a_2<Client> clientProvider) {
    return bi.e_2.e(
        NetworkModule.Companion.provideSecondaryRestAdapter(
            gsonConverter, configString, retrofitErrorHandler, clientProvider));
  }
}

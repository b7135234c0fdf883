package at.ixvalor.android.common.internal.di.modules;

import app.format.FormattedLabel;

import app.net.retrofit.RetrofitErrorHandler;

import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.converter.GsonConverter;

public final class PrimaryRestAdapterProvider implements bi.f_2 {
  /**
   * Builds the primary RestAdapter via NetworkModule's companion; converter, config label, error
   * handler and client source are passed unchanged.
   */
  public static RestAdapter providePrimaryRestAdapter(
      GsonConverter gsonConverter,
      FormattedLabel configString,
      RetrofitErrorHandler retrofitErrorHandler,
      oh.a_2<Client> clientProvider) {
    return bi.e_2.e(
        NetworkModule.Companion.providePrimaryRestAdapter(
            gsonConverter, configString, retrofitErrorHandler, clientProvider));
  }
}

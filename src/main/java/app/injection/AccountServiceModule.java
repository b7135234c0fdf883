/*
 * Static provider that gets a TokenApi from GooglePayModule's companion for the given Retrofit and
 * throws through checkNotNull if it returns null.
 */
package app.injection;

import app.googlepay.api.TokenApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class AccountServiceModule {
  public static TokenApi proxyProvideAccountService(Retrofit retrofit) {
    TokenApi instance =
        GooglePayModule.Companion.provideGooglePayApi(retrofit);
    return Preconditions.checkNotNull(instance);
  }
}

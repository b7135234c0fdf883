/*
 * Static provider that gets a TokenApi from RetrofitApiModule's companion for the given Retrofit,
 * throwing through checkNotNull if it is null.
 */
package app.injection;

import app.googlepay.api.TokenApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ProfileServiceModule {
  public static TokenApi proxyProvideProfileService(Retrofit retrofit) {
    TokenApi instance =
        RetrofitApiModule.Companion.provideGooglePayApi(retrofit);
    return Preconditions.checkNotNull(instance);
  }
}

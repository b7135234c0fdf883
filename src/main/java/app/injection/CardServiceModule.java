/*
 * Static provider that gets a GooglePayTokenApi from GooglePayModule's companion for the given
 * Retrofit, throwing through checkNotNull on a null result.
 */
package app.injection;

import googlepay.GooglePayTokenApi;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class CardServiceModule {
  public static GooglePayTokenApi proxyProvideCardService(Retrofit retrofit) {
    GooglePayTokenApi instance =
        GooglePayModule.Companion.provideGooglePayTokenApi(retrofit);
    return Preconditions.checkNotNull(instance);
  }
}

/*
 * Creates the FallbackSmsRetrofitService from the RestAdapter through
 * AuthenticationModule.Providers; FallbackSmsApiFactory takes a service of this type as its input.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.FallbackSmsRetrofitService;

import retrofit.RestAdapter;

public final class FallbackSmsServiceFactory {
   public static FallbackSmsRetrofitService provideFallbackSmsService(
           RestAdapter restAdapter) {
      // Fails with a NullPointerException if the provider yields null.
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(AuthenticationModule.Providers.provideFallbackSmsRetrofitService(restAdapter));
   }
}

/*
 * Wraps a FallbackSmsRetrofitService into a FallbackSmsApi via AuthenticationModule.Providers, so
 * a FallbackSmsRetrofitService must be available before this can run.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.FallbackSmsApi;
import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.FallbackSmsRetrofitService;

public final class FallbackSmsApiFactory {
   public static FallbackSmsApi provideFallbackSmsApi(
           FallbackSmsRetrofitService fallbackSmsRetrofitService) {
      // A null from provideFallbackSmsApi is rejected with a NullPointerException.
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(
                      AuthenticationModule.Providers.provideFallbackSmsApi(fallbackSmsRetrofitService));
   }
}

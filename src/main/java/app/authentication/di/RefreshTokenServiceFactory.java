/*
 * Provides the RefreshTokenRetrofitService via AuthenticationBiometricsModule from a RestAdapter,
 * throwing a NullPointerException if the module produces null.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.biometrics.RefreshTokenRetrofitService;

import retrofit.RestAdapter;

public final class RefreshTokenServiceFactory {
   public static RefreshTokenRetrofitService provideRefreshTokenService(
           RestAdapter restAdapter) {
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(AuthenticationBiometricsModule.Companion.provideRefreshTokenService(restAdapter));
   }
}

/*
 * Supplies the AuthenticationRetrofitService for injection by handing the RestAdapter to
 * AuthenticationBiometricsModule's companion provider.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.form.AuthenticationRetrofitService;

import retrofit.RestAdapter;

public final class AuthenticationServiceFactory {
   public static AuthenticationRetrofitService provideAuthenticationService(
           RestAdapter restAdapter) {
      // Dagger's checkNotNullFromProvides throws a NullPointerException when the provider returns
      // null.
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(AuthenticationBiometricsModule.Companion.provideAuthenticationService(restAdapter));
   }
}

/*
 * Creates the RestartStrongCustomerAuthenticationSetupRetrofitService from a RestAdapter through
 * RestartSetupModule.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartStrongCustomerAuthenticationSetupRetrofitService;

import retrofit.RestAdapter;

public final class RestartSetupServiceFactory {
   public static RestartStrongCustomerAuthenticationSetupRetrofitService provideRestartSetupService(
           RestAdapter restAdapter) {
      // Dagger's provides check throws a NullPointerException if the module hands back null.
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(RestartSetupModule.Companion.provideRestartSetupService(restAdapter));
   }
}

/*
 * Provides the ProceedSetupStrongCustomerAuthenticationRetrofitService, built by
 * SetupStrongCustomerAuthModule from the injected RestAdapter.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.ProceedSetupStrongCustomerAuthenticationRetrofitService;

import retrofit.RestAdapter;

public final class ProceedSetupServiceFactory {
   public static ProceedSetupStrongCustomerAuthenticationRetrofitService provideProceedSetupService(
           RestAdapter restAdapter) {
      // Throws a NullPointerException when the module returns null instead of a service.
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(SetupStrongCustomerAuthModule.Companion.provideProceedSetupService(restAdapter));
   }
}

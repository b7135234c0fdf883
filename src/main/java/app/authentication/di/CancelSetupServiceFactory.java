/*
 * Supplies the CancelSetupStrongCustomerAuthenticationRetrofitService by passing the RestAdapter
 * to SetupStrongCustomerAuthModule's companion provider.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.CancelSetupStrongCustomerAuthenticationRetrofitService;

import retrofit.RestAdapter;

public final class CancelSetupServiceFactory {
   public static CancelSetupStrongCustomerAuthenticationRetrofitService provideCancelSetupService(
           RestAdapter restAdapter) {
      // A null return from the module raises a NullPointerException here instead of reaching an
      // injection site.
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(SetupStrongCustomerAuthModule.Companion.provideCancelSetupService(restAdapter));
   }
}

package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartStrongCustomerAuthenticationSetupRetrofitService;

import retrofit.RestAdapter;

public final class RestartSetupServiceFactory
        implements bi.f_2 {
   /**
    * Builds the restart-setup Retrofit service from the supplied RestAdapter through
    * RestartSetupModule.
    */
   public static RestartStrongCustomerAuthenticationSetupRetrofitService provideRestartSetupService(
           RestAdapter restAdapter) {
      return bi.e_2
              .e(RestartSetupModule.INSTANCE.createRestartSetupRetrofitService(restAdapter));
   }
}

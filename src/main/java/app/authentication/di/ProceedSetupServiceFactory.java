package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.ProceedSetupStrongCustomerAuthenticationRetrofitService;

import retrofit.RestAdapter;

public final class ProceedSetupServiceFactory
        implements bi.f_2 {
   /**
    * Builds the proceed-setup Retrofit service; it shares the setup module with cancel-setup but
    * is a separate service.
    */
   public static ProceedSetupStrongCustomerAuthenticationRetrofitService provideProceedSetupService(
           RestAdapter restAdapter) {
      return bi.e_2
              .e(SetupStrongCustomerAuthModule.INSTANCE.createProceedSetupService(restAdapter));
   }
}

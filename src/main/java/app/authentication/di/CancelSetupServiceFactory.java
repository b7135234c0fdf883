package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.CancelSetupStrongCustomerAuthenticationRetrofitService;

import retrofit.RestAdapter;

public final class CancelSetupServiceFactory
        implements bi.f_2 {
   /**
    * Builds the cancel-setup Retrofit service from the supplied RestAdapter through
    * SetupStrongCustomerAuthModule.
    */
   public static CancelSetupStrongCustomerAuthenticationRetrofitService provideCancelSetupService(
           RestAdapter restAdapter) {
      return bi.e_2
              .e(SetupStrongCustomerAuthModule.INSTANCE.createCancelSetupService(restAdapter));
   }
}

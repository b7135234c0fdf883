package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationverification.PushNotificationVerificationRetrofitService;

import retrofit.RestAdapter;

public final class PushVerificationServiceFactory
        implements bi.f_2 {
   /**
    * The setup module creates the push verification service, while AuthenticationModule.providers
    * creates the polling service.
    */
   public static PushNotificationVerificationRetrofitService providePushVerificationService(
           RestAdapter restAdapter) {
      return bi.e_2
              .e(SetupStrongCustomerAuthModule.INSTANCE.createPushVerificationService(restAdapter));
   }
}

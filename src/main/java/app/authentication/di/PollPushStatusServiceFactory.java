package app.authentication.di;

import at.ixvalor.android.authentication.strongcustomerauthenticationchallenge.PollPushNotificationVerificationStatusRetrofitService;

import retrofit.RestAdapter;

public final class PollPushStatusServiceFactory implements bi.f_2 {
   /**
    * Builds the push status polling Retrofit service from the supplied RestAdapter through
    * AuthenticationModule.providers.
    */
   public static PollPushNotificationVerificationStatusRetrofitService providePollPushStatusService(RestAdapter restAdapter) {
      return bi.e_2.
              e(AuthenticationModule.providers.createPollPushStatusRetrofitService(restAdapter));
   }
}

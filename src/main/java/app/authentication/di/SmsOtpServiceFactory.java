package app.authentication.di;

import at.ixvalor.android.authentication.otpchallenge.AuthenticationWithSmsOtpRetrofitService;

import retrofit.RestAdapter;

public final class SmsOtpServiceFactory
        implements bi.f_2 {
   /**
    * OtpChallengeModule builds the SMS OTP Retrofit service from the given RestAdapter.
    */
   public static AuthenticationWithSmsOtpRetrofitService provideSmsOtpService(
           RestAdapter restAdapter) {
      return bi.e_2
              .e(OtpChallengeModule.INSTANCE.createSmsOtpRetrofitService(restAdapter));
   }
}

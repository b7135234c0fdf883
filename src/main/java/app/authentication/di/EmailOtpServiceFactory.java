package app.authentication.di;

import at.ixvalor.android.authentication.otpchallenge.AuthenticationWithEmailOtpRetrofitService;

import retrofit.RestAdapter;

public final class EmailOtpServiceFactory
        implements bi.f_2 {
   /**
    * Email OTP Retrofit service; OtpChallengeModule builds its SMS counterpart the same way.
    */
   public static AuthenticationWithEmailOtpRetrofitService provideEmailOtpService(
           RestAdapter restAdapter) {
      return bi.e_2
              .e(OtpChallengeModule.INSTANCE.createEmailOtpRetrofitService(restAdapter));
   }
}

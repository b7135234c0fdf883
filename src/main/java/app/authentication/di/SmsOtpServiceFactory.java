/*
 * Creates the AuthenticationWithSmsOtpRetrofitService from a RestAdapter via OtpChallengeModule,
 * throwing a NullPointerException if the module returns null.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.otpchallenge.AuthenticationWithSmsOtpRetrofitService;

import retrofit.RestAdapter;

public final class SmsOtpServiceFactory {
   public static AuthenticationWithSmsOtpRetrofitService provideSmsOtpService(
           RestAdapter restAdapter) {
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(OtpChallengeModule.Companion.provideSmsOtpService(restAdapter));
   }
}

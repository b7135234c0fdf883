/*
 * Produces the AuthenticationWithEmailOtpRetrofitService from a RestAdapter through
 * OtpChallengeModule.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.otpchallenge.AuthenticationWithEmailOtpRetrofitService;

import retrofit.RestAdapter;

public final class EmailOtpServiceFactory {
   public static AuthenticationWithEmailOtpRetrofitService provideEmailOtpService(
           RestAdapter restAdapter) {
      // checkNotNullFromProvides turns a null module result into an immediate
      // NullPointerException.
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(OtpChallengeModule.Companion.provideEmailOtpService(restAdapter));
   }
}

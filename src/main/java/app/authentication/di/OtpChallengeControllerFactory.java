/*
 * Supplies the OtpAuthenticationService for an MfaOtpChallengeFragment, obtained from
 * OtpChallengeModule's selectOtpRetrofitService given the fragment plus an email service and an
 * SMS service.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.otpchallenge.EmailOtpAuthenticationService;
import at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeFragment;
import at.ixvalor.android.authentication.otpchallenge.OtpAuthenticationService;
import at.ixvalor.android.authentication.otpchallenge.SmsOtpAuthenticationService;

public final class OtpChallengeControllerFactory {
   public static OtpAuthenticationService provideOtpChallengeController(
           MfaOtpChallengeFragment fragment,
           EmailOtpAuthenticationService emailOtpAuthenticationService,
           SmsOtpAuthenticationService smsOtpAuthenticationService) {
      // Both services are resolved before this call, so each must be injectable whatever
      // selectOtpRetrofitService returns; a null result throws a NullPointerException.
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(OtpChallengeModule.Companion.selectOtpRetrofitService(fragment,
                              emailOtpAuthenticationService, smsOtpAuthenticationService));
   }
}

package app.authentication.di;

import at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeFragment;

import app.sca.ScaNavigationActions;

public final class OtpNavigatorFactory implements bi.f_2 {
   /**
    * OtpChallengeModule creates the OTP screen's navigation actions from the
    * MfaOtpChallengeFragment.
    */
   public static ScaNavigationActions provideOtpNavigator(MfaOtpChallengeFragment fragment) {
      return bi.e_2
              .e(OtpChallengeModule.INSTANCE.createOtpNavigator(fragment));
   }
}

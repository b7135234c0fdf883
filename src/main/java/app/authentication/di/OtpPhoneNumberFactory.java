package app.authentication.di;

import at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeFragment;

public final class OtpPhoneNumberFactory implements bi.f_2 {
   /**
    * OtpChallengeModule takes the phone number String from the fragment.
    */
   public static String provideOtpPhoneNumber(MfaOtpChallengeFragment fragment) {
      return bi.e_2
              .e(OtpChallengeModule.INSTANCE.createOtpPhoneNumber(fragment));
   }
}

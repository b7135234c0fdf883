/*
 * Supplies the String that OtpChallengeModule's getOtpFallbackTag returns for the given
 * MfaOtpChallengeFragment; a null String throws a NullPointerException.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeFragment;

public final class OtpPhoneNumberFactory {
   public static String provideOtpPhoneNumber(MfaOtpChallengeFragment fragment) {
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(OtpChallengeModule.Companion.getOtpFallbackTag(fragment));
   }
}

/*
 * Provides the ScaNavigationActions for an MfaOtpChallengeFragment via OtpChallengeModule's
 * provideNavigator, and fails with a NullPointerException on a null navigator.
 */
package app.authentication.di;

import at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeFragment;

import app.sca.ScaNavigationActions;

public final class OtpNavigatorFactory {
   public static ScaNavigationActions provideOtpNavigator(MfaOtpChallengeFragment fragment) {
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(OtpChallengeModule.Companion.provideNavigator(fragment));
   }
}

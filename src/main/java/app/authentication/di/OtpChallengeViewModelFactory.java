/*
 * Obtains the MfaOtpChallengeViewModel for a fragment by passing the fragment and a
 * ViewModelProvider.Factory to OtpChallengeModule's provideOtpViewModel.
 */
package app.authentication.di;

import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeFragment;
import at.ixvalor.android.authentication.otpchallenge.MfaOtpChallengeViewModel;

public final class OtpChallengeViewModelFactory {
   public static MfaOtpChallengeViewModel provideOtpChallengeViewModel(
           MfaOtpChallengeFragment fragment,
           ViewModelProvider.Factory viewModelFactory) {
      // The module receives the fragment and factory as given; a null from it raises a
      // NullPointerException.
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(
                      OtpChallengeModule.Companion.provideOtpViewModel(fragment, viewModelFactory));
   }
}

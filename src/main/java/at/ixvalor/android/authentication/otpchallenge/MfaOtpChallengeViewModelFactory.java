/*
 * Static factory that wraps the view model's package-private constructor for a given use case.
 */
package at.ixvalor.android.authentication.otpchallenge;

public final class MfaOtpChallengeViewModelFactory {
  public static MfaOtpChallengeViewModel create(OtpAuthenticationUseCase useCase) {
    return new MfaOtpChallengeViewModel(useCase);
  }
}

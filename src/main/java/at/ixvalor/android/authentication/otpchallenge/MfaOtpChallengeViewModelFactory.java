package at.ixvalor.android.authentication.otpchallenge;

import di.Factory;

public final class MfaOtpChallengeViewModelFactory implements Factory {
  /**
   * Public entry point to the package-private constructor.
   */
  public static MfaOtpChallengeViewModel create(OtpAuthenticationUseCase useCase) {
    return new MfaOtpChallengeViewModel(useCase);
  }
}

/*
 * Each constant carries the screen's reaction to one view state. The screen navigates on success
 * or on an invalid token, requests a code for strong-authentication setup, and shows either a
 * general failure or a code error. IDLE and IN_PROGRESS do nothing.
 */
package at.ixvalor.android.authentication.otpchallenge;

enum UiState {
  IDLE() {
    @Override
    void render(MfaOtpChallengeFragment mfaOtpChallengeFragment, OtpChallengeViewState viewState) {
    }
  },
  AUTHENTICATED() {
    @Override
    void render(MfaOtpChallengeFragment fragment, OtpChallengeViewState viewState) {
      fragment.navigateToResult(viewState.authenticationResult);
    }
  },
  INVALID_MFA_TOKEN() {
    @Override
    void render(MfaOtpChallengeFragment fragment, OtpChallengeViewState viewState) {
      fragment.navigateBack();
    }
  },
  SETUP_STRONG_CUSTOMER_AUTHENTICATION() {
    @Override
    public void render(MfaOtpChallengeFragment fragment, OtpChallengeViewState viewState) {
      // A missing setupMandatory extra counts as false through Boolean.TRUE.equals, which avoids
      // unboxing a null.
      fragment.requestOtp(viewState.getLimitedJwt(), Boolean.TRUE.equals(viewState.isSetupMandatory()), viewState.getPhoneNumber());
    }
  },
  SHOW_ERROR() {
    @Override
    void render(MfaOtpChallengeFragment fragment, OtpChallengeViewState viewState) {
      fragment.showFailure(viewState.error);
    }
  },
  IN_PROGRESS() {
    @Override
    void render(MfaOtpChallengeFragment fragment, OtpChallengeViewState viewState) {
    }
  },
  OTP_VALIDATION_FAILED() {
    @Override
    void render(MfaOtpChallengeFragment fragment, OtpChallengeViewState viewState) {
      fragment.showCodeError();
    }
  };

  abstract void render(MfaOtpChallengeFragment fragment, OtpChallengeViewState viewState);
}

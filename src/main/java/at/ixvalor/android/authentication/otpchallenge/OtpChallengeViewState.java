/*
 * Immutable snapshot of what the OTP screen should show, produced by the view model and drawn by
 * render, which passes itself to its UiState constant. The factory methods fix each combination of
 * state, loading flag, error and authentication result. Only setupStrongAuthentication fills the
 * extras map, which the three getters read by key.
 */
package at.ixvalor.android.authentication.otpchallenge;

import androidx.annotation.NonNull;

import at.ixvalor.android.core.common.authentication.AuthenticationResult;
import at.ixvalor.android.core.network.error.PscError;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

final class OtpChallengeViewState {
  final UiState state;
  final boolean loading;
  final Throwable error;
  final AuthenticationResult authenticationResult;
  private final Map<String, Object> extras;

  private OtpChallengeViewState(
      UiState state,
      boolean loading,
      Throwable  error,
      AuthenticationResult authenticationResult) {
    // Every state other than strong-authentication setup gets an empty map, so the extras getters
    // return null for them.
    this(state, loading, error, authenticationResult, new HashMap<>(1));
  }

  private OtpChallengeViewState(
      UiState state,
      boolean loading,
      Throwable error,
      AuthenticationResult authenticationResult,
      Map<String, Object> extras) {
    this.state = state;
    this.loading = loading;
    this.error = error;
    this.authenticationResult = authenticationResult;
    this.extras = extras;
  }

  static OtpChallengeViewState success(@NonNull AuthenticationResult authenticationResult) {
    return new OtpChallengeViewState(UiState.AUTHENTICATED, false, null, authenticationResult);
  }

  static OtpChallengeViewState invalidMfaToken() {
    return new OtpChallengeViewState(UiState.INVALID_MFA_TOKEN, false, null, null);
  }

  static OtpChallengeViewState inProgress() {
    return new OtpChallengeViewState(UiState.IN_PROGRESS, true, null, null);
  }

  static OtpChallengeViewState otpValidationFailed() {
    return new OtpChallengeViewState(UiState.OTP_VALIDATION_FAILED, false, null, null);
  }

  /**
   * Casts the error to PscError, so any other Throwable passed here throws ClassCastException; the
   * view model routes only errors keyed 26 to this method.
   */
  static OtpChallengeViewState setupStrongAuthentication(@NonNull Throwable error) {
    return new OtpChallengeViewState(
            UiState.SETUP_STRONG_CUSTOMER_AUTHENTICATION, false, null, null, ((PscError)error).getExtras());
  }

  static OtpChallengeViewState showError(@NonNull Throwable throwable) {
    return new OtpChallengeViewState(UiState.SHOW_ERROR, false, throwable, null);
  }

  /**
   * Each getter returns null when its key is absent, and throws ClassCastException if the key
   * holds a value of another type.
   */
  @Nullable
  String getLimitedJwt() {
    return (String) extras.get("limitedJwt");
  }

  @Nullable
  Boolean isSetupMandatory() {
    return (Boolean) extras.get("setupMandatory");
  }

  @Nullable
  String getPhoneNumber() {
    return (String) extras.get("phoneNumber");
  }

  void render(MfaOtpChallengeFragment fragment) {
    state.render(fragment, this);
  }
}

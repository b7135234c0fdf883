package at.ixvalor.android.authentication.otpchallenge;

import androidx.annotation.NonNull;
import androidx.lifecycle.q0_2;

import at.ixvalor.android.core.common.authentication.AuthenticationResult;

import com.jakewharton.rxrelay.a_2;

import app.helpers.ObservableFilters;

import result.mapping.DeprecatedResultFunc;

import rx.Observable;

import streams.ConsentStateStream;

public class MfaOtpChallengeViewModel extends q0_2 {
  private final a_2<OtpCodeInput> intents = a_2.d0();
  final Observable<OtpChallengeViewState> uiState;

  MfaOtpChallengeViewModel(OtpAuthenticationUseCase useCase) {
    this.uiState = Observable.z(createInitialState(), createEffects(useCase));
  }

  private DeprecatedResultFunc<AuthenticationResult, OtpChallengeViewState> buildReducer() {
    return new DeprecatedResultFunc.DeprecatedResultFuncBuilder<AuthenticationResult, OtpChallengeViewState>()
        .onLoading(OtpChallengeViewState::inProgress)
        .onSuccess(OtpChallengeViewState::success)
        .onError(OtpChallengeViewState::showError)
        .onErrorCode(20004, MfaOtpChallengeViewModel::mapError)
        .onErrorCode(26, OtpChallengeViewState::setupStrongAuthentication)
        .build();
  }

  /**
   * The throwable is ignored, so every 20004 error yields the same state.
   */
  private static OtpChallengeViewState mapError(Throwable throwable) {
    return OtpChallengeViewState.invalidMfaToken();
  }

  /**
   * This is the exact negation of isOtpValid, so the two branches built from intents test opposite
   * conditions.
   */
  private static Boolean isOtpInvalid(OtpCodeInput input) {
    return !input.isOtpValid();
  }

  private Observable<OtpChallengeViewState> createEffects(OtpAuthenticationUseCase useCase) {
    return intents
        .p(OtpCodeInput::isOtpValid)
        .x(OtpCodeInput::toSubmission)
        .U(useCase::create)
        .c(ObservableFilters.distinct())
        .x(buildReducer());
  }

  private Observable<OtpChallengeViewState> createInitialState() {
    return intents
        .p(MfaOtpChallengeViewModel::isOtpInvalid)
        .c(ObservableFilters.transformWith(Observable.n()));
  }

  @NonNull
  public ConsentStateStream<OtpCodeInput> getUiState() {
    return intents.c0();
  }
}

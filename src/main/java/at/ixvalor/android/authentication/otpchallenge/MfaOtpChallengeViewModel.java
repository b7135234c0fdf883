/*
 * Turns submitted OTP inputs into a stream of OtpChallengeViewState. Each input pushed through
 * submitObserver goes into one relay and then splits into two branches. Inputs with a valid code
 * become submissions for the use case, whose results are reduced to view states; invalid inputs
 * feed the other branch. uiState merges both branches.
 */
package at.ixvalor.android.authentication.otpchallenge;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import at.ixvalor.android.core.common.authentication.AuthenticationResult;

import com.jakewharton.rxrelay.PublishRelay;

import app.helpers.ObservableFilters;

import result.mapping.DeprecatedResultFunc;

import rx.Observable;

import rx.functions.Action1;

public class MfaOtpChallengeViewModel extends ViewModel {
  private final PublishRelay<OtpCodeInput> intents = PublishRelay.create();
  final Observable<OtpChallengeViewState> uiState;

  MfaOtpChallengeViewModel(OtpAuthenticationUseCase useCase) {
    this.uiState = Observable.merge(createInitialState(), createEffects(useCase));
  }

  /**
   * An empty result gives inProgress and a value gives success. Errors keyed 20004 give
   * invalidMfaToken, errors keyed 26 give setupStrongAuthentication, and any other error gives
   * showError.
   */
  private DeprecatedResultFunc<AuthenticationResult, OtpChallengeViewState> buildReducer() {
    return new DeprecatedResultFunc.DeprecatedResultFuncBuilder<AuthenticationResult, OtpChallengeViewState>()
        .setEmptyCallback(OtpChallengeViewState::inProgress)
        .setValueMapper(OtpChallengeViewState::success)
        .setDefaultHandler(OtpChallengeViewState::showError)
        .putErrorHandler(20004, MfaOtpChallengeViewModel::mapError)
        .putErrorHandler(26, OtpChallengeViewState::setupStrongAuthentication)
        .build();
  }

  private static OtpChallengeViewState mapError(Throwable throwable) {
    return OtpChallengeViewState.invalidMfaToken();
  }

  private static Boolean isOtpInvalid(OtpCodeInput input) {
    return !input.isOtpValid();
  }

  /**
   * switchMap drops the pending call when a newer valid code arrives, so only the latest
   * submission's results reach the view; distinct suppresses repeated results before they are
   * reduced.
   */
  private Observable<OtpChallengeViewState> createEffects(OtpAuthenticationUseCase useCase) {
    return intents
        .filter(OtpCodeInput::isOtpValid)
        .map(OtpCodeInput::toSubmission)
        .switchMap(useCase::create)
        .compose(ObservableFilters.distinct())
        .map(buildReducer());
  }

  private Observable<OtpChallengeViewState> createInitialState() {
    return intents
        .filter(MfaOtpChallengeViewModel::isOtpInvalid)
        .compose(ObservableFilters.transformWith(Observable.empty()));
  }

  @NonNull
  public Action1<OtpCodeInput> submitObserver() {
    return intents.asAction();
  }
}

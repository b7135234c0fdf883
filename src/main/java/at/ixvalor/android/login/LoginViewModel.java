/*
 * Turns the result stream of a LoginUser into UiModels for the callback fragment. The chain is
 * deferred, so user.build runs once per subscription. Its output passes through
 * ObservableFilters.distinct and is then mapped by a DeprecatedResultFunc, which routes the empty,
 * value and error cases to UiModel factories.
 */
package at.ixvalor.android.login;

import androidx.lifecycle.ViewModel;

import app.helpers.ObservableFilters;
import result.mapping.DeprecatedResultFunc;
import rx.Observable;

public class LoginViewModel extends ViewModel {

  final Observable<UiModel> uiModels;

  LoginViewModel(LoginUser user) {
    uiModels = Observable.defer(user::build)
      .compose(ObservableFilters.distinct())
      .map(buildResultMapper());
  }

  private DeprecatedResultFunc<LoginResponse, UiModel> buildResultMapper() {
    // Errors with codes 3216, 400040100, 3215 and 3099 get their own models, with 3215 and 3099
    // both leading to the accept-terms model; other throwables fall to errorModel.
    return new DeprecatedResultFunc.DeprecatedResultFuncBuilder<LoginResponse, UiModel>()
      .setEmptyCallback(() -> UiModel.inProgressModel())
      .setValueMapper(loginResponse -> UiModel.loggedInModel(loginResponse))
      .setDefaultHandler(throwable -> UiModel.errorModel(throwable))
      .putErrorHandler(3216, LoginViewModel::toContinueRegistrationModel)
      .putErrorHandler(400040100, UiModel::fromThrowable)
      .putErrorHandler(3215, LoginViewModel::toAcceptTermsModel)
      .putErrorHandler(3099, LoginViewModel::toAcceptTermsModelOnFallback)
      .putErrorActionHandler(errorAction -> UiModel.forceUpdateModel(errorAction))
      .build();
  }

  private static UiModel toContinueRegistrationModel(Throwable throwable) {
    return UiModel.continueRegistrationModel();
  }

  private static UiModel toAcceptTermsModel(Throwable throwable) {
    return UiModel.acceptTermsModel();
  }

  private static UiModel toAcceptTermsModelOnFallback(Throwable throwable) {
    return UiModel.acceptTermsModel();
  }
}

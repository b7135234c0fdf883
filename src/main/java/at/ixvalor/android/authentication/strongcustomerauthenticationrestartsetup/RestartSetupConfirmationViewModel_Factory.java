/*
 * Static factory for the view model that casts the untyped tracker argument. Anything other than a
 * RestartSetupConfirmationTracker fails with ClassCastException.
 */
package at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup;

public final class RestartSetupConfirmationViewModel_Factory {
  public static RestartSetupConfirmationViewModel newInstance(RestartSetupUseCase useCase, Object tracker) {
    return new RestartSetupConfirmationViewModel(useCase, (RestartSetupConfirmationTracker) tracker);
  }
}

/*
 * Supplies the RestartSetupConfirmationViewModel by giving RestartSetupModule the
 * RestartSetupConfirmationFragment and a ViewModelProvider.Factory.
 */
package app.authentication.di;

import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationFragment;
import at.ixvalor.android.authentication.strongcustomerauthenticationrestartsetup.RestartSetupConfirmationViewModel;

public final class RestartSetupViewModelFactory {
   public static RestartSetupConfirmationViewModel provideRestartSetupViewModel(
           RestartSetupConfirmationFragment fragment,
           ViewModelProvider.Factory viewModelFactory) {
      // Both arguments reach provideRestartSetupViewModel unchanged; a null result is rejected
      // with a NullPointerException before it can be injected.
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(
                      RestartSetupModule.Companion.provideRestartSetupViewModel(fragment, viewModelFactory));
   }
}

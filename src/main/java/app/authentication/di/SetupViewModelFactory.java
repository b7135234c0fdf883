/*
 * Produces the SetupViewModel for a SetupFragment by forwarding the fragment and a
 * ViewModelProvider.Factory to SetupStrongCustomerAuthModule's provideSetupViewModel; a null view
 * model throws a NullPointerException.
 */
package app.authentication.di;

import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupFragment;
import at.ixvalor.android.authentication.strongcustomerauthenticationsetup.SetupViewModel;

public final class SetupViewModelFactory {
   public static SetupViewModel provideSetupViewModel(SetupFragment fragment,
           ViewModelProvider.Factory viewModelFactory) {
      return dagger.internal.Preconditions
              .checkNotNullFromProvides(SetupStrongCustomerAuthModule.Companion.provideSetupViewModel(fragment, viewModelFactory));
   }
}

/*
 * Gets SetupBiometricAuthenticationViewModel from a ViewModelProvider scoped to the given fragment
 * and built with the given factory.
 */
package app.security;

import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.authentication.biometrics.setup.SetupBiometricAuthenticationFragment;
import at.ixvalor.android.authentication.biometrics.setup.SetupBiometricAuthenticationViewModel;

public final class SetupBiometricViewModelProvider {

    public static SetupBiometricAuthenticationViewModel provideViewModel(SetupBiometricAuthenticationFragment fragment, ViewModelProvider.Factory factory) {

        // The view model store belongs to the fragment, so later calls for the same fragment
        // return the existing instance instead of having the factory create another.
        return new ViewModelProvider(fragment, factory).get(SetupBiometricAuthenticationViewModel.class);
    }

}

/*
 * Provides the biometric setup view model by delegating to SetupBiometricViewModelProvider with
 * the fragment and factory, then rejects a null result with Dagger's check for provides methods.
 */
package app.security;

import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.authentication.biometrics.setup.SetupBiometricAuthenticationFragment;
import at.ixvalor.android.authentication.biometrics.setup.SetupBiometricAuthenticationViewModel;

public final class SetupBiometricViewModelModule {

    public static SetupBiometricAuthenticationViewModel provideViewModel(SetupBiometricAuthenticationFragment fragment, ViewModelProvider.Factory factory) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SetupBiometricViewModelProvider.provideViewModel(fragment, factory));
    }

}

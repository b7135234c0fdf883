package app.security;

import androidx.lifecycle.ViewModelProvider;

import at.ixvalor.android.authentication.biometrics.setup.SetupBiometricAuthenticationFragment;
import at.ixvalor.android.authentication.biometrics.setup.SetupBiometricAuthenticationViewModel;

import bi.f_2;

public final class SetupBiometricViewModelModule implements f_2 {

    /**
     * Delegates to SetupBiometricViewModelProvider, so any other lookup on the same fragment
     * shares this view model.
     */
    public static SetupBiometricAuthenticationViewModel provideViewModel(SetupBiometricAuthenticationFragment fragment, ViewModelProvider.Factory factory) {
        return bi.e_2.e(SetupBiometricViewModelProvider.provideViewModel(fragment, factory));
    }

}
